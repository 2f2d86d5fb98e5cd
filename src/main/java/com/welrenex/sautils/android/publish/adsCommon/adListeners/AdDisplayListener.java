package com.welrenex.sautils.android.publish.adsCommon.adListeners;

import com.welrenex.sautils.android.publish.adsCommon.Ad;

/**
 * Hears a shown interstitial appear and go.
 */
public interface AdDisplayListener {

	void adDisplayed(Ad ad);

	void adHidden(Ad ad);
}
