/*
 * Tears down a native content ad. It clears the holder's layout, then destroys the view's drawing
 * cache and then the ad itself, and skips either one when the owner's field is null.
 */
package com.welrenex;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class NativeAdCleanupTask implements Runnable {

	public final LayoutPostingListener holder;

	public NativeAdCleanupTask(LayoutPostingListener layoutPostingListener) {
		this.holder = layoutPostingListener;
	}

	@Override
	public void run() {
		holder.layout.removeAllViews();
		NativeContentAdView adView = holder.owner.contentAdView;
		if(adView != null){
			adView.destroyDrawingCache();
		}
		NativeContentAd ad = holder.owner.contentAd;
		if(ad != null){
			ad.destroy();
		}
	
	}
}
