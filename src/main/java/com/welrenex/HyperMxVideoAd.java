package com.welrenex;

/**
 * Holds the listener type of a holder's video session; it is an AdSession2.AdSessionListener.
 */
public class HyperMxVideoAd {

	public interface AdSessionListener extends AdSession2.AdSessionListener {
	}
}
