package com.welrenex;

/**
 * A shown VAST ad's lifecycle: on dismissal its close trackers fire and its OMSDK session ends;
 * then its layout leaves the screen.
 */
public class ViewStateCallback implements LifecycleCallbacks {
	public final VastAdController host;
	public final AdDisplay listener;

	public ViewStateCallback(VastAdController host, AdDisplay listener) {
		this.host = host;
		this.listener = listener;
	}

	@Override
	public void onShown() {
		VastAdController.getWorkerExecutor(host).execute(new AdSessionDismissTask(this));
	}

	@Override
	public void onHidden() {
		RenderHost.setCurrentView(host.layout);
	}
}
