package com.welrenex.sautils.android.publish.adsCommon;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * How the partner SDK's own ad views look, and how many offers an offer wall asks for.
 */
public class PublisherConfig {

	private static final PublisherConfig instance = new PublisherConfig();

	public static PublisherConfig getInstance() {
		return instance;
	}

	public int getAdsNumber() {
		return 10;
	}

	public int getBackgroundGradientTop() {
		return Color.DKGRAY;
	}

	public int getBackgroundGradientBottom() {
		return Color.BLACK;
	}

	public int getTitleTextColor() {
		return Color.WHITE;
	}

	public int getDescriptionTextColor() {
		return Color.LTGRAY;
	}

	public int getTitleTextStyle() {
		return Typeface.BOLD;
	}
}
