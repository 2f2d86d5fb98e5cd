package com.welrenex;

/**
 * Hears a shown ad's start, its impression and its dismissal, for the placement it shows in.
 */
public interface AdContent {

	void onStart(AdPlacement placement);

	void onImpression(AdPlacement placement);

	void onDismissed(AdPlacement placement);
}
