package com.welrenex;

/**
 * Takes the manager's config and log runners up again unless they are running, and sets up the
 * public-IP refresh.
 */
public class ResumeTask implements Runnable {

	public final AdClientManager manager;

	public ResumeTask(AdClientManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		AdClientManager.setResumeRequested(manager, false);
		if (AdClientManager.isRunning(manager)) {
			return;
		}
		AdClientManager.setRunning(manager, true);
		AdClientManager.getConfigRunner(manager).restart(false);
		AdClientManager.getLogRunner(manager).restart(false);
		IpAddressUpdater.scheduleIpRefresh();
	}
}
