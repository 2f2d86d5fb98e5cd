/*
 * Declares what a loaded ad exposes beyond AdUnit: its view, listener, property map, timestamped
 * load parameters and whether it expires.
 */
package com.welrenex;

public interface AdContainer extends AdUnit {
	public LifecycleCallbacks getListener();
	public ObservableStringMap getPropertyStates();
	public AdView2 adView();
	public TimestampedAd getLoadedParams();
	public boolean expires();
}
