package com.welrenex;

public class SessionEventListener implements StartAppAdSession.Listener {

	public boolean notified;
	public final AdHolder host;

	public SessionEventListener(AdHolder host) {
		super();
		this.host = host;
		notified = false;
	}

	@Override
	public void onCompleted(boolean skipped) {
		// Only the first completion is forwarded. Later calls are ignored.
		if (notified) {
			return;
		}

		notified = true;

		AdCallbackRouter.getExecutor(host.router).execute(new SessionCompletedTask(this, skipped));
	}
}
