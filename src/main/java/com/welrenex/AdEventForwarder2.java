/*
 * Forwards interstitial session callbacks as tasks on the executor the router returns for
 * owner.owner. Completion, dismissal and shown each pass only on their first call, each guarded by
 * its own flag, and later calls are ignored. Every click is forwarded.
 */
package com.welrenex;

public class AdEventForwarder2 implements InterstitialAdSession.AdSessionCallback{

	public final AdPresenter owner;
	public boolean finished;
	public boolean started;
	public boolean dismissed;
	
	public AdEventForwarder2(AdPresenter owner) {
		this.owner = owner;
		finished = false;
	
	}
	
	@Override
	public void onVideoCompleted(boolean b) {
		if(finished){
			return;
		}
		finished = true;
		AdCallbackRouter.getExecutor(owner.owner).execute(new VideoStateRunnable(this, b));
	}

	@Override
	public void adClicked() {
		AdCallbackRouter.getExecutor(owner.owner).execute(new AdClickNotifier3(this));
	}

	@Override
	public void adDismissed() {
		if(dismissed){
			return;
		}
		dismissed = true;
		AdCallbackRouter.getExecutor(owner.owner).execute(new DismissAdTask(this));
	}

	@Override
	public void onShown() {
		if(started){
			return;
		}
		started = true;
		AdCallbackRouter.getExecutor(owner.owner).execute(new AdShownTask(this));
	}
	
}
