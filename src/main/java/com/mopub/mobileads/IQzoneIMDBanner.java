package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welrenex.BannerAdEventsListener;
import com.welrenex.android.WelreNexBannerView;

import java.util.Map;

/**
 * The ad SDK's banner as a MoPub custom event: the server extra "pid" is its placement key; MoPub
 * refreshes it, so the banner does not refresh itself.
 */
public class IQzoneIMDBanner extends CustomEventBanner {

	private static final String TAG = "IQzoneIMDBanner";
	private static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());

	private WelreNexBannerView banner;

	public static String getTag() {
		return TAG;
	}

	public static Handler getHandler() {
		return UI_THREAD_HANDLER;
	}

	public static WelreNexBannerView getBanner(IQzoneIMDBanner banner) {
		return banner.banner;
	}

	@Override
	protected void loadBanner(Context context, CustomEventBannerListener listener, Map<String, Object> localExtras,
			Map<String, String> serverExtras) {
		banner = new WelreNexBannerView(context, serverExtras.get("pid"));
		banner.refreshing = false;
		banner.setAdEventsListener(new BannerAdEventsListener(this, context, listener));
		banner.loadAd();
	}

	@Override
	protected void onInvalidate() {
		if (banner != null) {
			banner.destroy();
		}
	}
}
