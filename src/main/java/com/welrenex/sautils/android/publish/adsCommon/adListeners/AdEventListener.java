package com.welrenex.sautils.android.publish.adsCommon.adListeners;

import com.welrenex.sautils.android.publish.adsCommon.Ad;

/**
 * Hears whether an ad loaded.
 */
public interface AdEventListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
