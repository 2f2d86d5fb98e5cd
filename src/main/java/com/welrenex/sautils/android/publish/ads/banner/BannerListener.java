package com.welrenex.sautils.android.publish.ads.banner;

import android.view.View;

/**
 * Hears a banner load, fail and get clicked.
 */
public interface BannerListener {

	void onReceiveAd(View view);

	void onFailedToReceiveAd(View view);

	void onClick(View view);
}
