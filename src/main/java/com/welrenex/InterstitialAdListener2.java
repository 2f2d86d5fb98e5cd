/*
 * Adapts session events to runnables on the router's executor. Ready, result and dismissal are
 * each forwarded at most once per listener, each guarded by its own flag, while every click is
 * forwarded.
 */
package com.welrenex;

public class InterstitialAdListener2 implements InterstitialAdSession.AdSessionListener {

	public boolean shownNotified;
	public boolean dismissNotified;
	public boolean rewardNotified;
	public final AdFlow owner;

	public InterstitialAdListener2(AdFlow cowner) {
		super();
		owner = cowner;
		rewardNotified=  false;
	}

	@Override
	public void onSessionReady() {
		if (shownNotified) {
			return;
		}
		shownNotified = true;
		AdCallbackRouter.getExecutor(owner.router).execute(new SessionReadyRunnable(this));
	}

	

	@Override
	public void onSessionResult(boolean result) {
		if (rewardNotified) {
			return;
		}
		rewardNotified = true;
		
		// The first result wins: a later call, even with a different value, is dropped.
		AdCallbackRouter.getExecutor(owner.router).execute(new SessionResultRunnable(this,result));
	}

	@Override
	public void adDismissed() {
		if (dismissNotified) {
			return;
		}
		dismissNotified = true;
		AdCallbackRouter.getExecutor(owner.router).execute(new AdDismissedRunnable(this));
	}

	@Override
	public void adClicked() {
		AdCallbackRouter.getExecutor(owner.router).execute(new AdClickedRunnable(this));
	}

}
