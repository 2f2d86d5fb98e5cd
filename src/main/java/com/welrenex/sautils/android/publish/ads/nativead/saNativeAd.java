package com.welrenex.sautils.android.publish.ads.nativead;

import android.content.Context;

import com.welrenex.sautils.android.publish.adsCommon.Ad;
import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;

import java.util.ArrayList;

/**
 * The partner SDK's native ads; a load gives one ad, for the app's own store page.
 */
public class saNativeAd extends Ad {

	public enum CampaignAction {
		OPEN_MARKET, LAUNCH_APP
	}

	protected final ArrayList<NativeAdDetails> ads = new ArrayList<NativeAdDetails>();
	protected AdPreferences preferences;

	public saNativeAd(Context context) {
		super(context);
	}

	public void loadAd(AdPreferences preferences, AdEventListener listener) {
		this.preferences = preferences;
		load(listener);
	}

	@Override
	protected void onLoaded() {
		ads.clear();
		ads.add(new NativeAdDetails(context));
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return ads;
	}

	/**
	 * The loaded ads answer every tag.
	 */
	public ArrayList<NativeAdDetails> getNativeAds(String adTag) {
		return ads;
	}
}
