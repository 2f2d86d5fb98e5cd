/*
 * Forwards ad session events to the owner's callback executor, each wrapped in its own notifier
 * task. Dismiss, impression and state-change events pass at most once per bridge, each guarded by
 * its boolean flag, while clicks pass every time.
 */
package com.welrenex;

public class AdListenerBridge implements IronSourceSessionizer.Listener {
	
	public boolean dismissed;
	
	public boolean started;
	
	public boolean notified;
	
	public final AdPresenter owner;

	public AdListenerBridge(AdPresenter holder) {
		this.owner = holder;
		this.notified = false;
    }

	@Override
	public void adClicked() {
		AdCallbackRouter.getExecutor(owner.owner).execute(new ClickNotifier4(this));
	}

	@Override
	public void adDismissed() {
		if(dismissed) return;
		dismissed = true;
		AdCallbackRouter.getExecutor(owner.owner).execute(new InterstitialDismissNotifier(this));
	}

	@Override
	public void onAdImpression() {
		if(started){
			return;
		}
		started = true;
		AdCallbackRouter.getExecutor(owner.owner).execute(new ImpressionNotifier(this));
	}

	@Override
	public void onStateChanged(boolean completed) {
		if(notified) {
			return;
		}
		notified = true;
		// Only the completed value from the first state change is reported; later calls are
		// dropped.
		AdCallbackRouter.getExecutor(owner.owner).execute(new VideoCompletedTask4(this, completed));
	}
}
