package com.welrenex;

/**
 * The slot a rendered ad view is added to.
 */
public interface AdTrackingContext {

	void addAdView(AdViewHolder welrenexView, AdMarker params);

	Object getView();

	AdViewHolder getRootAdView();
}
