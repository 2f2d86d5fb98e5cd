/*
 * Callbacks an ad source uses to report showing, loading, errors, failed loads, termination and an
 * empty dispatch.
 */
package com.welrenex;

public interface AdEventListener5{

	void onAdShown();
	void onAdLoaded(AdLoadEvent provider);
	void onAdError(AdFailure error);
	void onLoadFailed();
	void onTerminated(TerminationEvent event);
	void dispatchEmpty();
	
}
