/*
 * Carries a native ad's texts, image and privacy URLs, click destination, video flag and two
 * runnables, all in final fields set once by the constructor. The getters hand out the runnables;
 * nothing here runs them.
 */
package com.welrenex.android.nativeads;

/**
 * What a native ad shows (texts, image and privacy links) and what its click and its privacy icon do.
 */
public class NativeAdAssets {

	public final String title;
	public final String text;
	public final String clickDestinationUrl;
	public final String callToAction;
	public final String iconImageUrl;
	public final String mainImageUrl;
	public final String privacyIconImageUrl;
	public final String privacyClickUrl;
	/**
	 * Returned by getClickRunnable for whoever handles a click on the ad.
	 */
	public final Runnable clickRunnable;
	/**
	 * Returned by getPrivacyRunnable for a tap on the privacy icon.
	 */
	public final Runnable privacyRunnable;
	public final boolean video;

	public NativeAdAssets(String title, String text, String clickDestinationUrl, String callToAction, String iconImageUrl,
			String mainImageUrl, String privacyIconImageUrl, String privacyClickUrl, Runnable clickRunnable,
			Runnable privacyRunnable, boolean video) {
		this.title = title;
		this.text = text;
		this.clickDestinationUrl = clickDestinationUrl;
		this.callToAction = callToAction;
		this.iconImageUrl = iconImageUrl;
		this.mainImageUrl = mainImageUrl;
		this.privacyIconImageUrl = privacyIconImageUrl;
		this.privacyClickUrl = privacyClickUrl;
		this.clickRunnable = clickRunnable;
		this.privacyRunnable = privacyRunnable;
		this.video = video;
	}

	public Runnable getClickRunnable() {
		return clickRunnable;
	}

	public Runnable getPrivacyRunnable() {
		return privacyRunnable;
	}
}
