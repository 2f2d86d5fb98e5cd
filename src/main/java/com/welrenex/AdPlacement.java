/*
 * Placements an ad can be started for, as passed to placement callbacks typed Callback2<Void,
 * AdPlacement>.
 */
package com.welrenex;

public enum AdPlacement {
	AFTER_EXIT_BACK, AFTER_EXIT_HOME, INTERSTITIAL, BANNER,
}
