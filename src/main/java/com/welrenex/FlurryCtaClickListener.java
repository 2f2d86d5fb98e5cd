package com.welrenex;

import android.view.View;
import android.widget.ImageView;

/**
 * A tap on the call to action clicks the ad through its tracking view.
 */
public class FlurryCtaClickListener implements View.OnClickListener {

	public final FlurryNativeAdBinder owner;
	public final ImageView trackingView;

	public FlurryCtaClickListener(FlurryNativeAdBinder owner, ImageView trackingView) {
		this.owner = owner;
		this.trackingView = trackingView;
	}

	@Override
	public void onClick(View v) {
		trackingView.performClick();
	}
}
