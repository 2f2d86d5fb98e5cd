/*
 * Bridges InMobi native load callbacks to the ObjectQueue the provider waits on, and each outcome
 * pushes one object. A success becomes an ad built from a new frame layout, the provider's start
 * and lifecycle adapters, the loaded native ad and the request params. A failure becomes an
 * InMobiAdHandle marker.
 */
package com.welrenex;

import android.widget.FrameLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.welrenex.android.context.module.inmobi.InMobiRefreshedNativeAd;

import java.util.Map;

/**
 * Hears an InMobi native load and pushes its outcome, the loaded ad or a failure marker, to the
 * slot the provider waits on.
 */
public class InMobiAdRequestTask implements InMobiNative.NativeAdListener {

	public final InMobiAdProvider owner;
	public final Map<String, String> params;
	public final ObjectQueue adSlot;

	public InMobiAdRequestTask(InMobiAdProvider owner, Map<String, String> params, ObjectQueue adSlot) {
		this.owner = owner;
		this.params = params;
		this.adSlot = adSlot;
	}

	@Override
	public void onAdLoadSucceeded(InMobiNative ad) {
		AdViewWrapper view = new AdViewWrapper(InMobiAdProvider.getSdkContext(owner), new FrameLayout(InMobiAdProvider.getContext(owner)));
		// The timestamp is taken when the success callback arrives, not when the request was made.
		adSlot.push(new InMobiRefreshedNativeAd(System.currentTimeMillis(), new InMobiStartCallback(owner), view, params, new WCAdapter(owner), ad));
	}

	@Override
	public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
		InMobiAdProvider.getLog().info("inmobi native failed");
		// The failure status is not kept, so the log line and the marker are the same for every
		// reason.
		adSlot.push(new InMobiAdHandle(owner));
	}
}
