/*
 * Forwards video view events by wrapping each in a task and running it on the executor found for
 * the owner's key. Completion, dismissal and load each go through a boolean latch, so a repeat
 * call after the first is ignored. Clicks have no latch and are forwarded every time.
 */
package com.welrenex;

public class AdListenerAdapter3 implements VideoAdView.Listener{
	public final AdHolder owner;
	public boolean dismissed;
	public boolean loaded;
	public boolean completed;

	public AdListenerAdapter3(AdHolder owner) {
		this.owner = owner;
		// Only the completion latch is reset here; dismissed and loaded start false as field
		// defaults.
		this.completed=false;
	}

	@Override
	public void onCompleted(boolean skippable) {
		if(completed){
			return;
		}
		completed=true;
		
		// The skippable flag from the view is passed on unchanged to the completion task.
		AdCallbackRouter.getExecutor(owner.key).execute(
				new VideoCompletedRunnable3(
				this,
				skippable
				)
			);
	}
	
	@Override
	public void adClicked() {
		AdCallbackRouter.getExecutor(owner.key).execute(
				new AdClickNotifier5(this)
			);
	}

	@Override
	public void adDismissed() {
		if(dismissed){
			return;
		}
		dismissed=true;
		
		AdCallbackRouter.getExecutor(owner.key).execute(
				new AdDismissedRunnable(this)
			);
	}

	@Override
	public void onLoaded() {
		if(loaded){
			return;
		}
		loaded=true;
		
		AdCallbackRouter.getExecutor(owner.key).execute(
				new AdLoadedNotifier(this)
			);
	}

}
