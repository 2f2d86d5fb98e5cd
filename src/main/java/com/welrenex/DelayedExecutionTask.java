/*
 * Runnable that updates the IP address, then submits a ResumeAllTask to the owner's executor,
 * logging anything thrown while submitting.
 */
package com.welrenex;

public class DelayedExecutionTask implements Runnable {

	public final ResumeScheduler owner;

	public DelayedExecutionTask(ResumeScheduler owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		IpAddressUpdater.updateIpAddress(false);
		try {
			owner.executor.execute(new ResumeAllTask(this));
		} catch (Throwable tr) {
			AdClientManager.getLog().error("ERROR:", tr);

		}
	}
}
