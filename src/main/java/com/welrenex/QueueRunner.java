/*
 * Runs the head task of a SerialExecutor's queue, leaving the task queued while it runs and
 * removing it afterwards. It then asks the executor to schedule the next task, even if the task
 * threw.
 */
package com.welrenex;

public class QueueRunner implements Runnable {
	public final SerialExecutor owner;

	public QueueRunner(SerialExecutor executor) {
		owner=executor;
	}
	
	@Override
	public void run() {
		Runnable r=null;
		synchronized (owner) {
			if (SerialExecutor.getQueue(owner).size() != 0) {
				r = (Runnable) SerialExecutor.getQueue(owner).getFirst();
			}
		}

		if (r != null) {
			try {
				r.run();
			} finally {
				synchronized (owner) {
					SerialExecutor.getQueue(owner).removeFirst();
				}
				SerialExecutor.scheduleNext(owner);
			}
		}
	}

}
