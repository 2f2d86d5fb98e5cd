package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;

/**
 * One AdColony interstitial request for a zone. The first activity it gets configures AdColony
 * and requests the zone's ad; the request listener fills in the interstitial or marks it failed.
 */
public class AdColonyInterstitialHolder {

	public static final Logger2 log = LoggerFactory.getLogger(AdColonyInterstitialHolder.class);

	/** Set once AdColony has been configured in this process. */
	public static boolean configured;

	public final Context context;
	public final String zoneId;
	public final String zoneIds;
	public final String appId;
	public final boolean videoEnabled;
	public final boolean rewarded;
	public final AdColonyInterstitialHolder2.InterstitialCallback callback;

	public volatile AdColonyInterstitial interstitial;
	public volatile boolean failed;
	public boolean requested;

	public AdColonyInterstitialHolder(Context context, String zoneId, String zoneIds, String appId,
			boolean videoEnabled, boolean rewarded, AdColonyInterstitialHolder2.InterstitialCallback callback) {
		this.context = context;
		this.zoneId = zoneId;
		this.zoneIds = zoneIds;
		this.appId = appId;
		this.videoEnabled = videoEnabled;
		this.rewarded = rewarded;
		this.callback = callback;
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static boolean isLoggingEnabled() {
		return configured;
	}

	public static void setLoggingEnabled(boolean configured) {
		AdColonyInterstitialHolder.configured = configured;
	}

	public static String getAdId(AdColonyInterstitialHolder holder) {
		return holder.appId;
	}

	/**
	 * The zones AdColony is configured with: the comma-separated zone list, else the zone.
	 */
	public static String[] getAdIdOrZone(AdColonyInterstitialHolder holder) {
		return holder.zoneIds != null ? holder.zoneIds.split(",") : new String[] { holder.zoneId };
	}

	public static String getZoneId(AdColonyInterstitialHolder holder) {
		return holder.zoneId;
	}

	public static boolean isRewarded(AdColonyInterstitialHolder holder) {
		return holder.rewarded;
	}

	public static boolean isVideoEnabled(AdColonyInterstitialHolder holder) {
		return holder.videoEnabled;
	}

	/**
	 * Configures and requests on the main thread, once; a null activity is ignored.
	 */
	public synchronized void attachActivity(Activity activity) {
		if (activity != null && !requested) {
			requested = true;
			new SafeHandler().post(new AdColonyConfigurer(this, activity));
		}
	}

	public void clearRewardListener() {
		AdColony.setRewardListener(null);
	}

	public AdColonyInterstitial getInterstitial() {
		return interstitial;
	}

	/**
	 * True once the request ended without an ad.
	 */
	public boolean isInterstitialReady() {
		return failed;
	}

	/**
	 * True once the zone's ad has filled.
	 */
	public boolean isReadyForZone(boolean blockReward) {
		return interstitial != null;
	}
}
