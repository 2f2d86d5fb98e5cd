/*
 * Turns each Smaato native ad result into one entry on the loader's ad queue. A successful
 * response becomes a ViewHolderAd that wraps a full-size container, a bind callback, the loader's
 * extras and a lifecycle listener. An error becomes a NativeLoadFailed marker.
 */
package com.welrenex;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.smaato.soma.ErrorCode;
import com.smaato.soma.nativead.NativeAd;

public class InMobiNativeListener2 implements NativeAd.NativeAdTypeListener {

	public final SmaatoNativeLoader loader;
	public final NativeAd nativeAd;

	public InMobiNativeListener2(SmaatoNativeLoader smaatoNativeLoader, NativeAd n) {
		loader=smaatoNativeLoader;
		nativeAd=n;
	}

	@Override
	public void onAdResponse(ViewGroup arg0) {
		nativeAd.getTitleView().setTextColor(Color.BLUE);
		SmaatoAdProvider.getLog().debug("Succeeded to load inmobi native");
		
		RelativeLayout container = new RelativeLayout(SmaatoAdProvider.getContext(loader.owner));
		container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		
		BannerBindCallback bind = new BannerBindCallback(this, arg0);
		
		// Load time in epoch milliseconds, stored with the queued ad.
		long time = System.currentTimeMillis();
		
		
		ViewHolderAd toPush = new ViewHolderAd(time, 
				bind,
				new AdViewWrapper(SmaatoAdProvider.getEnvironment(loader.owner), container),
				loader.extras, 
				new NativeLifecycleListener(this), nativeAd); 
		
		loader.adQueue.push(toPush);
		
	}

	@Override
	public void onError(ErrorCode code, String errorMessage) {
		SmaatoAdProvider.getLog().error(errorMessage);
		// Pushing a failure marker gives the queue an entry for a failed load as well as for a
		// successful one.
		loader.adQueue.push(new NativeLoadFailed(this));
	}

}
