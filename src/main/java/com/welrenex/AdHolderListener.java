/*
 * Holds a YuMeAdProvider as an AdHandle and adds no behavior of its own.
 */
package com.welrenex;

public class AdHolderListener implements AdHandle {

	public final YuMeAdProvider adProvider;
	
	public AdHolderListener(YuMeAdProvider adProvider) {
		this.adProvider = adProvider;
	}

}
