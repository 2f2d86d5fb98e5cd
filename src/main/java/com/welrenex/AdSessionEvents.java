package com.welrenex;

/**
 * Holds the listener type a presenter gives an ad session; it is an AdSessionHolder.AdSessionCallback.
 */
public class AdSessionEvents {

	public interface AdSessionCallback extends AdSessionHolder.AdSessionCallback {
	}
}
