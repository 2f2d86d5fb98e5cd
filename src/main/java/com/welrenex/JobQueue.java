package com.welrenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Works off a queue in batches on an executor. Each run waits delayMs, then hands the oldest items
 * (at least minBatch, at most maxBatch) to processBatch and removes those it answers as done, until
 * the queue runs short. A failed batch is dropped and the run goes on with the items behind it; when
 * keepFailed is set, its items stay queued instead, and it ends the run and stops the runner until
 * restart.
 */
public abstract class JobQueue<T> implements BackgroundRunner<T>, Runnable {
	public static final Logger2 logger = LoggerFactory.getLogger(JobQueue.class);

	public final Queue<T> queue;
	public final int minBatch;
	public final int delayMs;
	public final int maxBatch;
	public final Executor executor;
	public final boolean keepFailed;
	public final String name;
	public volatile boolean active = true;
	public volatile boolean stopping;
	public volatile boolean stopped;
	public boolean running;

	public JobQueue(Queue<T> queue, int minBatch, int delayMs, int maxBatch, Executor executor, boolean keepFailed) {
		this(queue, minBatch, delayMs, maxBatch, executor, keepFailed, "JobQueue");
	}

	public JobQueue(Queue<T> queue, int minBatch, int delayMs, int maxBatch, Executor executor, boolean keepFailed,
			String name) {
		this.queue = queue;
		this.minBatch = minBatch;
		this.delayMs = delayMs;
		this.maxBatch = maxBatch;
		this.executor = executor;
		this.keepFailed = keepFailed;
		this.name = name;
	}

	public abstract void onStart() throws Exception;

	public abstract void onStop() throws Exception;

	/** Works off the batch and answers the items that are done. */
	public abstract List<T> processBatch(List<T> batch) throws Exception;

	public void onBatchDone(List<T> done) {
	}

	public void onBatchFailed(List<T> failed) {
	}

	@Override
	public void enqueue(T item) {
		synchronized (queue) {
			queue.offer(item);
		}
		schedule();
	}

	/** Starts a run unless one is going, the runner is inactive or stopped, or too little is queued. */
	public void schedule() {
		synchronized (this) {
			if (running || !active || stopped || size() < minBatch) {
				return;
			}
			running = true;
		}
		executor.execute(this);
	}

	/** Takes the runner up again, first dropping what is queued when clear is set. */
	public void restart(boolean clear) {
		if (clear) {
			synchronized (queue) {
				queue.clear();
			}
		}
		stopping = false;
		stopped = false;
		active = true;
		schedule();
	}

	@Override
	public void run() {
		try {
			onStart();
			while (true) {
				synchronized (this) {
					if (!active || stopping || stopped || size() < minBatch) {
						stopped |= stopping;
						running = false;
						break;
					}
				}
				Thread.sleep(delayMs);
				List<T> batch = new ArrayList<T>();
				synchronized (queue) {
					for (Iterator<T> it = queue.iterator(); it.hasNext() && batch.size() < maxBatch; ) {
						batch.add(it.next());
					}
				}
				try {
					List<T> done = processBatch(batch);
					remove(done);
					onBatchDone(done);
					if (done.size() < batch.size()) {
						synchronized (this) {
							running = false;
						}
						break;
					}
				} catch (Exception e) {
					logger.error(name + " batch failed", e);
					if (!keepFailed) {
						remove(batch);
					}
					synchronized (this) {
						stopped = keepFailed;
						running = !keepFailed;
					}
					onBatchFailed(batch);
					if (keepFailed) {
						break;
					}
				}
			}
			onStop();
		} catch (Exception e) {
			logger.error(name + " stopped", e);
			synchronized (this) {
				running = false;
			}
		}
	}

	public void remove(List<T> items) {
		synchronized (queue) {
			for (Iterator<T> it = queue.iterator(); it.hasNext(); ) {
				T item = it.next();
				for (T done : items) {
					if (done == item) {
						it.remove();
						break;
					}
				}
			}
		}
	}

	public int size() {
		synchronized (queue) {
			return queue.size();
		}
	}

	@Override
	public synchronized boolean isRunning() {
		return running;
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public void setStopping(boolean stopping) {
		this.stopping = stopping;
	}

	public boolean isStopped() {
		return stopped;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	/** An inactive runner is paused: it keeps what is queued and runs nothing. */
	public boolean isPaused() {
		return !active;
	}
}
