/*
 * Shows a banner as a light grey frame that reports clicks and load results to one listener.
 * loadAd posts to the main looper, and only when that post runs does it check saSDK.hasAppId() to
 * choose between success and failure.
 */
package com.welrenex.sautils.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.welrenex.sautils.android.publish.adsCommon.saSDK;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;

/**
 * The partner SDK's banner, a solid view. A load completes on the main looper, and fails while the
 * SDK has no app id.
 */
public class Banner extends FrameLayout {

	protected final AdPreferences preferences;
	protected String adTag;
	/**
	 * Read when a click or a posted load runs, not when loadAd is called, so a listener set after
	 * loadAd but before the post runs still hears the result.
	 */
	protected BannerListener listener;

	public Banner(Context context, AdPreferences preferences) {
		super(context);
		this.preferences = preferences;
		setBackgroundColor(Color.LTGRAY);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(Banner.this);
				}
			}
		});
	}

	public void setAdTag(String adTag) {
		this.adTag = adTag;
	}

	public void setBannerListener(BannerListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		// Posting even from the main thread delays the callback until after loadAd returns, so a
		// caller can finish its setup first.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// With no listener the result is dropped, and the load is not retried.
				if (listener == null) {
					return;
				}
				if (saSDK.hasAppId()) {
					listener.onReceiveAd(Banner.this);
				} else {
					listener.onFailedToReceiveAd(Banner.this);
				}
			}
		});
	}
}
