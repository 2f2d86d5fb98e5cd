package com.welrenex;

import android.app.Activity;
import android.os.Handler;

import com.smaato.soma.interstitial.Interstitial;

/**
 * Builds and loads the wrapper's Smaato interstitial for the adspace and publisher it names.
 */
public class SmaatoAdHolder implements Runnable {

	public final SmaatoAdWrapper wrapper;
	public final Activity activity;
	public final Handler handler;

	public SmaatoAdHolder(SmaatoAdWrapper wrapper, Activity activity, Handler handler) {
		this.wrapper = wrapper;
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * The ids must be decimal integer strings; otherwise Integer.parseInt throws out of run.
	 */
	@Override
	public void run() {
		Interstitial interstitial = SmaatoAdWrapper.setInterstitial(wrapper, new Interstitial(activity));
		interstitial.setInterstitialAdListener(new SmaatoAdListener(this));
		interstitial.getAdSettings().setPublisherId(Integer.parseInt(SmaatoAdWrapper.getAdTag(wrapper)));
		interstitial.getAdSettings().setAdspaceId(Integer.parseInt(SmaatoAdWrapper.getAdId(wrapper)));
		interstitial.asyncLoadNewBanner();
	}
}
