/*
 * When the ad is shown, posts a NativeAdCleanupTask to the handler from the AdMob provider's
 * device profile, so the task runs later on that handler's thread. Hide events do nothing.
 */
package com.welrenex;

import android.widget.RelativeLayout;

public class LayoutPostingListener implements LifecycleCallbacks {
	public final AdMobContentAdListener owner;
	public final RelativeLayout layout;
	
	public LayoutPostingListener(AdMobContentAdListener owner,RelativeLayout layout) {
		this.owner = owner;
		this.layout=layout;
	}

	@Override
	public void onShown() {
		AdMobProvider.getDeviceProfile(owner.provider).getHandler().post(
				new NativeAdCleanupTask(this));
	}

	@Override
	public void onHidden() {
		
	}

}
