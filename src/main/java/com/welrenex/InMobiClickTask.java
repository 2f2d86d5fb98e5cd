/*
 * Runnable that makes the InMobi native ad report a click and open its landing page. The wrapping
 * native ad is only held.
 */
package com.welrenex;

import com.inmobi.ads.InMobiNative;
import com.welrenex.android.nativeads.WelreNexNativeAd;

public class InMobiClickTask implements Runnable {

	public final WelreNexNativeAd nativeAd;
	public final InMobiNative inMobiAd;

	public InMobiClickTask(WelreNexNativeAd ad, InMobiNative imn) {
		nativeAd = ad;
		this.inMobiAd = imn;
	}
	
	@Override
	public void run() {
		inMobiAd.reportAdClickAndOpenLandingPage();
	}
	
}
