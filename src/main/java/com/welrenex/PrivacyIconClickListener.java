package com.welrenex;

/**
 * Opens the privacy page when the ad's privacy icon is tapped.
 */
public class PrivacyIconClickListener extends PrivacyClickListener {

	public PrivacyIconClickListener(NativeAdViewBinder owner) {
		super(owner);
	}
}
