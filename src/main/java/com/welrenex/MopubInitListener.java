/*
 * Clears MopubSupport's initializing flag when the MoPub SDK reports that initialization has
 * finished.
 */
package com.welrenex;

import com.mopub.common.SdkInitializationListener;

public class MopubInitListener implements SdkInitializationListener {
	public final MopubInitTask owner;

	public MopubInitListener (MopubInitTask mopubInitTask) {
		this.owner = mopubInitTask;
	}
	
    @Override
    public void onInitializationFinished() {
        MopubSupport.setMopubInitializing(false);
    }
}
