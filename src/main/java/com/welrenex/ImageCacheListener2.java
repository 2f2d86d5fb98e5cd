/*
 * Image preload callback bound to a NativeAdViewBinder. Both notifications are ignored, so the
 * preload outcome has no effect here.
 */
package com.welrenex;

public class ImageCacheListener2 implements ImagePreloader.ImagePreloadCallback{

	public final NativeAdViewBinder owner;
	
	public ImageCacheListener2(NativeAdViewBinder owner) {
		this.owner = owner;
	}


	@Override
	public void onCacheIncomplete() {
	}

	@Override
	public void onImagesCached() {
	
	}


}
