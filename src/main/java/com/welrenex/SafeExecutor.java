/*
 * Wraps each task in a SafeRunnable before handing it to the delegate. submit and invokeAll,
 * inherited from AbstractExecutorService, end in execute, so their tasks are wrapped too. Shutdown
 * and termination calls go straight to the delegate, and the tasks that shutdownNow returns are
 * the wrappers the delegate received, not the original runnables.
 */
package com.welrenex;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Executor service whose tasks log what they throw instead of letting it reach the worker thread.
 */
public class SafeExecutor extends AbstractExecutorService {
	public static final Logger2 logger = LoggerFactory.getLogger(SafeExecutor.class);

	public final ExecutorService delegate;

	public SafeExecutor(final ExecutorService delegate) {
		this.delegate = delegate;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	@Override
	public void execute(final Runnable task) {
		delegate.execute(new SafeRunnable(this, task));
	}

	@Override
	public void shutdown() {
		delegate.shutdown();
	}

	@Override
	public List<Runnable> shutdownNow() {
		return delegate.shutdownNow();
	}

	@Override
	public boolean isShutdown() {
		return delegate.isShutdown();
	}

	@Override
	public boolean isTerminated() {
		return delegate.isTerminated();
	}

	@Override
	public boolean awaitTermination(final long timeout, final TimeUnit unit) throws InterruptedException {
		return delegate.awaitTermination(timeout, unit);
	}
}
