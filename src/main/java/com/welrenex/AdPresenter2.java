package com.welrenex;

/**
 * Every load, present and cancel call is keyed by the AdSlot it is given.
 */
public interface AdPresenter2 {
	void attached();
	void detached();
	
	void loadAd(AdSlot request);
	
	boolean isAdLoaded(AdSlot request);
	void presentIfLoaded(AdSlot request);
	
	void cancel(AdSlot request);
}
