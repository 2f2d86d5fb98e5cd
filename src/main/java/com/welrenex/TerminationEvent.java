package com.welrenex;

/**
 * Tells that a loaded ad was let go: the config it came from, its ad type and the SDK's pi and cv.
 */
public class TerminationEvent extends AdLoadEvent {

	public TerminationEvent(AdConfig2 config, int adType, int pi, String cv) {
		super(config, adType, pi, cv);
	}
}
