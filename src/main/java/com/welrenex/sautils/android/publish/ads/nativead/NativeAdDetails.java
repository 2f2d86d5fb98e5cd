/*
 * Describes one native ad built from the host app itself. The title is the app's label and the
 * package name is its own, the description is empty, and both image URLs are null.
 */
package com.welrenex.sautils.android.publish.ads.nativead;

import android.content.Context;
import android.view.View;

/**
 * One native ad: its texts, images and the app whose store page it opens.
 */
public class NativeAdDetails {

	protected final String packageName;
	protected final String title;
	protected View view;

	public NativeAdDetails(Context context) {
		packageName = context.getPackageName();
		// loadLabel returns a CharSequence, and String.valueOf turns it into the title once, at
		// construction.
		title = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return "";
	}

	public String getImageUrl() {
		return null;
	}

	public String getSecondaryImageUrl() {
		return null;
	}

	public String getPackacgeName() {
		return packageName;
	}

	public saNativeAd.CampaignAction getCampaignAction() {
		return saNativeAd.CampaignAction.OPEN_MARKET;
	}

	public void registerViewForInteraction(View view) {
		this.view = view;
	}
}
