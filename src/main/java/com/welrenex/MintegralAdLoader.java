/*
 * Creates and loads the Mintegral handler that fits the ad's settings. With preload enabled it
 * builds a rewarded-video handler or an interstitial-video handler, depending on isRewardEnabled,
 * and calls load. Without preload it builds a plain interstitial handler from a unit_id map and
 * calls preload. Every handler is stored on the MintegralAd before its listener is attached and
 * loading starts. Each listener receives this task, so the callbacks can reach the host and the
 * activity.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

import java.util.HashMap;
import java.util.Map;

public class MintegralAdLoader implements Runnable {

	public final Activity activity;
	public final MintegralAd host;

	public MintegralAdLoader(MintegralAd mintegralAd, final Activity activity) {
		this.host = mintegralAd;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (MintegralAd.isPreloadEnabled(host)) {
			if (MintegralAd.isRewardEnabled(host)) {
				MintegralAd.getLogger().debug("loading rewarded");
				// The activity is passed as the Context that the handler constructors take.
				MintegralAd.setRewardVideoHandler(host, new MTGRewardVideoHandler((Context) activity,
						MintegralAd.getPlacementId(host)));
				MintegralAd.getRewardVideoHandler(host).setRewardVideoListener(
						new MintegralRewardListener(this));
				MintegralAd.getRewardVideoHandler(host).load();
			} else {
				MintegralAd.getLogger().debug("loading interstitial video");
				Map<String, Object> loadMap = new HashMap<>();
				loadMap.put("unit_id",
						MintegralAd.getPlacementId(host));
				MintegralAd.setInterstitialVideoHandler(
						host,
						new MTGInterstitialVideoHandler((Context) activity,
								MintegralAd.getPlacementId(host)));
				MintegralAd.getInterstitialVideoHandler(host)
						.setRewardVideoListener(
								new MintegralInterstitialListener(this));
				MintegralAd.getInterstitialVideoHandler(host).load();
			}
		} else {
			MintegralAd.getLogger().debug("loading interstitial");
			// The plain interstitial handler takes its unit id from this map rather than as a
			// separate argument.
			Map<String, Object> loadMap = new HashMap<>();
			loadMap.put("unit_id",
					MintegralAd.getPlacementId(host));
			MintegralAd.setInterstitialHandler(host, new MTGInterstitialHandler(activity,
					loadMap));
			MintegralAd.getInterstitialHandler(host).setInterstitialListener(
					new MintegralInterstitialHandlerListener(this));
			MintegralAd.getInterstitialHandler(host).preload();
		}
	}

}
