/*
 * Initializes the MoPub SDK with a configuration built from the owner's ad unit id, the provider's
 * activity and the owner's init listener.
 */
package com.welrenex;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

public class MopubInitTask implements Runnable {
	
	public final MoPubAdProvider owner;

	public MopubInitTask(MoPubAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		SdkConfiguration config = new SdkConfiguration.Builder(MoPubAdProvider.getAdUnitId(owner)).build();
		new MopubInitListener(this);
        MoPub.initializeSdk(MoPubAdProvider.getActivity(), config, MoPubAdProvider.getInitListener(owner));
	}
}
