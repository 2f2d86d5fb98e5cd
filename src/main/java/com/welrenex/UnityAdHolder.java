package com.welrenex;

/**
 * Holds the listener type a Unity wrapper starts with; it is a UnityAdListener.
 */
public class UnityAdHolder {

	public interface AdListener2 extends UnityInterstitialManager.UnityAdListener {
	}
}
