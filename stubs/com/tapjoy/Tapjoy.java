// Stands in for the Tapjoy SDK's entry point: connects with any non-empty SDK key, answering on the main looper.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {

	static boolean connected;
	static boolean limitedConnected;
	static Activity activity;
	static TJEarnedCurrencyListener earnedListener;
	static int balance;
	static int reported;

	static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	/**
	 * Context and flags are ignored, and any non-empty key connects, with no server check as in
	 * Tapjoy.
	 */
	public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
		connect(sdkKey, false, listener);
	}

	public static void limitedConnect(Context context, String sdkKey, TJConnectListener listener) {
		connect(sdkKey, true, listener);
	}

	private static void connect(final String sdkKey, final boolean limited, final TJConnectListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				if (sdkKey == null || sdkKey.isEmpty()) {
					listener.onConnectFailure();
					return;
				}
				if (limited) {
					limitedConnected = true;
				} else {
					connected = true;
				}
				listener.onConnectSuccess();
			}
		});
	}

	public static boolean isConnected() {
		return connected;
	}

	public static boolean isLimitedConnected() {
		return limitedConnected;
	}

	public static void setActivity(Activity activity) {
		Tapjoy.activity = activity;
	}

	public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
		return new TJPlacement(placementName, listener, false);
	}

	public static TJPlacement getLimitedPlacement(String placementName, TJPlacementListener listener) {
		return new TJPlacement(placementName, listener, true);
	}

	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
		earnedListener = listener;
	}

	/** Answers the balance; currency earned since the last answer also goes to the earned-currency listener. */
	public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				// The balance lives only in this process and rises when a placement closes, not on
				// Tapjoy's servers.
				int earned = balance - reported;
				reported = balance;
				listener.onGetCurrencyBalanceResponse("currency", balance);
				if (earned > 0 && earnedListener != null) {
					earnedListener.onEarnedCurrency("currency", earned);
				}
			}
		});
	}
}
