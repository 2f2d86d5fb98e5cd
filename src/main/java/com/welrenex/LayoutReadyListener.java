/*
 * On show, posts a NativeAdViewCleaner built with this listener to the handler of the device
 * profile for the owner's ad context. Hiding does nothing.
 */
package com.welrenex;

import android.widget.RelativeLayout;

public class LayoutReadyListener implements LifecycleCallbacks{
	public final AdMobNativeAppInstallListener owner;
	public final RelativeLayout layout;
	
	public LayoutReadyListener(AdMobNativeAppInstallListener owner, RelativeLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public void onShown() {
		AdMobProvider.getDeviceProfile(owner.adContext).getHandler().post(new NativeAdViewCleaner(this));
	}

	@Override
	public void onHidden() {
		
	}
}
