package com.welrenex;

/**
 * Reports a dismissal to the listener of owner.owner.owner.
 */
public class BannerDismissNotifier implements Runnable{

	public final BannerListenerBridge owner;
	public BannerDismissNotifier(BannerListenerBridge owner){this.owner=owner;}
	
	@Override
	public void run() {
		AdViewManager.getListener(owner.owner.owner).adDismissed();
	}

}
