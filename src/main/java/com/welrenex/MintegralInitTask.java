/*
 * Does nothing when the adapter's static initialized flag is already set. Otherwise it builds the
 * SDK's configuration map from the app id and key, initializes the SDK with the adapter's context
 * and sets the flag.
 */
package com.welrenex;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.Map;

/**
 * Initializes the Mintegral SDK with the app id and key, once per process.
 */
public class MintegralInitTask implements Runnable {

	public final MintegralAdapter owner;
	public final String appId;
	public final String appKey;
	public final Map<String, String> params;

	public MintegralInitTask(MintegralAdapter owner, String appId, String appKey, Map<String, String> params) {
		this.owner = owner;
		this.appId = appId;
		this.appKey = appKey;
		this.params = params;
	}

	@Override
	public void run() {
		if (MintegralAdapter.isInitialized()) {
			return;
		}
		MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
		sdk.init(sdk.getMTGConfigurationMap(appId, appKey), MintegralAdapter.getContext(owner));
		// Set only after init returns, so an exception thrown by init leaves the flag unset and a
		// later run tries again.
		MintegralAdapter.setInitialized(true);
	}
}
