package com.welrenex;

/**
 * Where a server-templated ad puts its views: added views go into the context's own view.
 */
public interface AdTrackingContext {

	void addAdView(AdViewHolder view, AdMarker params);

	Object getView();

	AdViewHolder getRootAdView();
}
