package com.welrenex;

/**
 * Every load, present and cancel call is keyed by the AdRequest it is given.
 */
public interface AdPresenter2 {
	void attached();
	void detached();
	
	void loadAd(AdRequest request);
	
	boolean isAdLoaded(AdRequest request);
	void presentIfLoaded(AdRequest request);
	
	void cancel(AdRequest request);
}
