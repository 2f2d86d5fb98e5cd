/*
 * Answers the four session callbacks (click, dismiss, show, video completion) without acting on
 * them, keeping the manager it was given.
 */
package com.welrenex;

public class IronSourceSessionListener implements IronSourceSession.SessionListener {
	public final IronSourceManager manager;
	
	public IronSourceSessionListener(IronSourceManager mgr) {
		manager = mgr;
	}
	
	@Override
	public void adClicked() {
		
	}

	@Override
	public void adDismissed() {
		
	}

	@Override
	public void onShown() {
		
	}

	@Override
	public void onVideoCompleted(boolean skipped) {
		
	}

}
