/*
 * Completion listener that forwards only the first completion, through the executor taken from the
 * owner's router.
 */
package com.welrenex;

public class SessionEventListener implements StartAppAdSession.Listener {

	public boolean notified;
	public final AdPresenter host;

	public SessionEventListener(AdPresenter host) {
		super();
		this.host = host;
		notified = false;
	}

	@Override
	public void onCompleted(boolean skipped) {
		// Any later completion is ignored whatever its skipped value.
		if (notified) {
			return;
		}

		notified = true;

		AdCallbackRouter.getExecutor(host.owner).execute(new SessionCompletedTask(this, skipped));
	}
}
