package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

/**
 * Turns a config's numeric ad type into its spec; an unknown type throws.
 */
public final class AdSpecs {

	private AdSpecs() {
	}

	public static AdSpec forType(Integer type) {
		return AdSpec.values()[type];
	}
}
