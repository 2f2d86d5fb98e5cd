// Stands in for the ironSource SDK's entry point (its ad unit names).
package com.ironsource.mediationsdk;

public class IronSource {

	public enum AD_UNIT {
		REWARDED_VIDEO, INTERSTITIAL
	}
}
