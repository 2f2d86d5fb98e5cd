package com.welrenex.sautils.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * An ad of the partner SDK. A load completes on the main looper, and fails while the SDK has no
 * app id.
 */
public class Ad {

	protected final Context context;
	protected volatile boolean loaded;
	protected String errorMessage;

	public Ad(Context context) {
		this.context = context;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void load(final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!saSDK.hasAppId()) {
					errorMessage = "SDK has no app id";
					listener.onFailedToReceiveAd(Ad.this);
					return;
				}
				loaded = true;
				onLoaded();
				listener.onReceiveAd(Ad.this);
			}
		});
	}

	protected void onLoaded() {
	}
}
