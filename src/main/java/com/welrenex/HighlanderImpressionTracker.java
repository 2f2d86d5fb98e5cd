package com.welrenex;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * The AdDisplay of a Highlander ad: puts the rendered view in the ad's slot, gives the ad the
 * renderer's callbacks and records closes and video progress in the ad's property states.
 */
public class HighlanderImpressionTracker implements AdDisplay {

	public final HighlanderProvider owner;
	public final HighlanderAd ad;
	public final AdTrackingContext context;
	public final Map<String, String> params;

	public HighlanderImpressionTracker(HighlanderProvider owner, HighlanderAd ad, AdTrackingContext context,
			Map<String, String> params) {
		this.owner = owner;
		this.ad = ad;
		this.context = context;
		this.params = params;
	}

	@Override
	public void show(AdViewHolder view, LifecycleCallbacks callbacks, PlaceholderReplacer tracker) {
		HighlanderProvider.getLog().debug("rendered " + view.getView());
		ad.listener = callbacks;
		context.addAdView(view, null);
	}

	@Override
	public void onError(HighlanderException error) {
		HighlanderProvider.getLog().error("render failed", error);
	}

	@Override
	public void cleanup() {
		((ViewGroup) context.getView()).removeAllViews();
	}

	@Override
	public void close() {
		ad.getPropertyStates().put("ON_DISMISSED", "true");
	}

	@Override
	public void setSpecialCallbacks(boolean completed) {
		ad.getPropertyStates().put(completed ? "VIDEO_DONE" : "VIDEO_SKIPPED", "true");
	}

	@Override
	public void setEnabled(boolean enabled) {
		((View) context.getView()).setEnabled(enabled);
	}

	@Override
	public void onVideoStarted() {
		ad.getPropertyStates().put("VIDEO_STARTED", "true");
	}
}
