/*
 * Runnable that calls onStart, with the router's host, on the ad inside the container's load
 * parameters.
 */
package com.welrenex;

public class LoadParamsTask implements Runnable {
	
	public final AdCallbackRouter cms;
	
	public final AdContainer lad;

	public LoadParamsTask(AdCallbackRouter cms, AdContainer lad) {
		this.cms = cms;
		this.lad = lad;
		
	}

	@Override
	public void run() {
		lad.getLoadedParams().getAd().onStart(cms.getHost());
	}

}
