package com.welrenex;

import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdListener implements AdEventListener {

	public final ResultToVoidConverter owner;
	
	
	public StartAppAdListener(ResultToVoidConverter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onFailedToReceiveAd(com.welrenex.sautils.android.publish.adsCommon.Ad callback) {
		// Failure and success set separate flags on the owner. Neither clears the other, so a
		// later callback never undoes an earlier one.
		ResultToVoidConverter.getLogger().debug("startapp Ad failed " +  callback.getErrorMessage());
			ResultToVoidConverter.setFailed(owner, true);
		
	}

	@Override
	public void onReceiveAd(com.welrenex.sautils.android.publish.adsCommon.Ad callback) {
		ResultToVoidConverter.getLogger().debug("startapp Ad Received " +  callback);
	ResultToVoidConverter.setLoaded(owner, true);
	}

	

}
