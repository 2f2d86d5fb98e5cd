/*
 * Receives Mobfox native-ad callbacks and turns them into work for the owning task. A load failure
 * or a successful load pushes an item onto owner.listener, while a click is recorded in the shared
 * callback map.
 */
package com.welrenex;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobfox.android.MobfoxSDK;

public class MobfoxNativeListener implements MobfoxSDK.MFXNativeListener {
	public final MobfoxNativeTask owner;
	public final ObservableStringMap callback;

	public MobfoxNativeListener(MobfoxNativeTask mobfoxNativeTask,ObservableStringMap callback) {
		this.owner = mobfoxNativeTask;
		this.callback = callback;
	}

	@Override
	public void onNativeClicked(MobfoxSDK.MFXNative arg0) {
		MobfoxAdProvider.getLogger().info("mobfox banner clicked");
		// A click is signalled by the "AD_CLICKED" key set to the string "true", not through the
		// listener queue.
		callback.put("AD_CLICKED", "true");
	}

	@Override
	public void onNativeLoadFailed(MobfoxSDK.MFXNative nativeAd, String message) {
		MobfoxAdProvider.getLogger().info("mobfox native ad failed to load. Msg: " + message);		
		owner.listener.push(new NativeLoadFailedTask(this));
		
	}
	@Override
	public void onNativeImagesReady(MobfoxSDK.MFXNative nativeAd) {
	}
	@Override
	public void onNativeLoaded(MobfoxSDK.MFXNative native_) {
		MobfoxAdProvider.getLogger().info("mobfox native ad loaded. " + native_);
		// The wrapper layout fills its parent and is built from the provider's context.
		RelativeLayout outerLayout = new RelativeLayout(MobfoxAdProvider.getContext(owner.owner));
        outerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final NullAdCallback nullAdCallback = new NullAdCallback(this);
        long display_time = System.currentTimeMillis();
        MobfoxNativeAdWrapper gnaw = new MobfoxNativeAdWrapper(display_time, nullAdCallback, new AdViewWrapper(MobfoxAdProvider.getDeviceInfo(owner.owner), outerLayout),callback, new EmptyViewListener(this), native_);
        

        // The wrapper carries the native ad, the layout, the callback map and the listeners, and
        // it goes onto the same queue the failure path uses.
        owner.listener.push(gnaw);		
	}

}
