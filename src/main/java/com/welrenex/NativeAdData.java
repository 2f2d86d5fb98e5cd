/*
 * Immutable holder of a loaded Mintegral campaign's image, title, description, click and icon
 * URLs, along with the native handler and the campaign object, which are read through plain
 * getters.
 */
package com.welrenex;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

/**
 * The texts and images of a loaded Mintegral campaign, with the handler that registers its views.
 */
public class NativeAdData {

	/**
	 * The URL fields keep the strings exactly as passed in; nothing here fetches or validates
	 * them.
	 */
	public final String imageUrl;
	public final String title;
	public final String description;
	public final String clickUrl;
	public final String iconUrl;
	public final MtgNativeHandler nativeAdObject;
	public final Campaign campaign;

	/**
	 * Stores each argument as given without any check, so any field may be null.
	 */
	public NativeAdData(String imageUrl, String title, String description, String clickUrl, String iconUrl,
			MtgNativeHandler nativeAdObject, Campaign campaign) {
		this.imageUrl = imageUrl;
		this.title = title;
		this.description = description;
		this.clickUrl = clickUrl;
		this.iconUrl = iconUrl;
		this.nativeAdObject = nativeAdObject;
		this.campaign = campaign;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public MtgNativeHandler getNativeAdObject() {
		return nativeAdObject;
	}

	/** The campaign the views register for. */
	public Campaign getRootView() {
		return campaign;
	}
}
