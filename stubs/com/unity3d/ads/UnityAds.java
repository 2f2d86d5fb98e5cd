// Stand-in for Unity Ads: initialize and load answer on the main looper; a shown ad is a
// full-screen placeholder in its own window whose tap or Back finishes it (COMPLETED); an empty id fails through
// onUnityAdsError.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnityAds {

	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR }

	static final Handler main = new Handler(Looper.getMainLooper());
	static final Set<String> ready = new HashSet<>();
	static final List<IUnityAdsListener> listeners = new CopyOnWriteArrayList<>();
	static volatile boolean debugMode;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	/**
	 * The activity is not used in this stub.
	 */
	public static void initialize(Activity activity, final String gameId, final IUnityAdsListener l) {
		main.post(() -> {
			if (gameId == null || gameId.isEmpty()) {
				l.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "empty game id");
			} else if (!listeners.contains(l)) {
				listeners.add(l);
			}
		});
	}

	/**
	 * Any non-empty id is marked ready at once with no ad fetched, unlike Unity Ads, which loads
	 * content over the network.
	 */
	public static void load(final String placementId) {
		main.post(() -> {
			if (placementId == null || placementId.isEmpty()) {
				for (IUnityAdsListener l : listeners) {
					l.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty placement id");
				}
				return;
			}
			synchronized (ready) {
				ready.add(placementId);
			}
			for (IUnityAdsListener l : listeners) {
				l.onUnityAdsReady(placementId);
			}
		});
	}

	public static boolean isReady() {
		synchronized (ready) {
			return !ready.isEmpty();
		}
	}

	public static boolean isReady(String placementId) {
		synchronized (ready) {
			return ready.contains(placementId);
		}
	}

	public static void show(final Activity activity, final String placementId) {
		synchronized (ready) {
			if (!ready.remove(placementId)) {
				for (IUnityAdsListener l : listeners) {
					l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement '" + placementId + "' not ready");
				}
				return;
			}
		}
		adnetwork.Placeholder.show(activity.getApplicationContext(), () -> {
			for (IUnityAdsListener l : listeners) {
				l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
			}
		});
		for (IUnityAdsListener l : listeners) {
			l.onUnityAdsStart(placementId);
		}
	}
}
