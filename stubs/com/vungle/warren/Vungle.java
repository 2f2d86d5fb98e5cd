// Stand-in for the Vungle SDK: init, load and play answer on the main looper; a played ad is a
// full-screen placeholder whose tap closes it (completed); an empty id fails through onError.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class Vungle {

	public enum Consent { OPTED_IN, OPTED_OUT }

	static final Handler main = new Handler(Looper.getMainLooper());
	static volatile Context context;
	static final Set<String> loaded = new HashSet<>();
	public static volatile Consent consent;

	public static boolean isInitialized() {
		return context != null;
	}

	public static void init(Collection<String> placements, final String appId, final Context ctx, final InitCallback cb) {
		main.post(() -> {
			if (appId == null || appId.isEmpty()) {
				cb.onError(new IllegalArgumentException("empty app id"));
			} else {
				context = ctx.getApplicationContext();
				cb.onSuccess();
			}
		});
	}

	public static void loadAd(final String id, final LoadAdCallback cb) {
		main.post(() -> {
			if (!isInitialized() || id == null || id.isEmpty()) {
				cb.onError(id, new IllegalStateException("no ad for placement '" + id + "'"));
			} else {
				synchronized (loaded) {
					loaded.add(id);
				}
				cb.onAdLoad(id);
			}
		});
	}

	public static void playAd(final String id, AdConfig config, final PlayAdCallback cb) {
		main.post(() -> {
			synchronized (loaded) {
				if (!loaded.remove(id)) {
					cb.onError(id, new IllegalStateException("placement '" + id + "' not loaded"));
					return;
				}
			}
			// the app the ad plays in now (a test host may start a new one after init)
			adnetwork.Placeholder.show(android.app.ActivityThread.currentApplication(), () -> cb.onAdEnd(id, true, false));
			cb.onAdStart(id);
		});
	}

	public static String getConsentMessageVersion() {
		return null;
	}

	public static void updateConsentStatus(Consent status, String version) {
		consent = status;
	}
}
