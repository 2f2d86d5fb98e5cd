/*
 * Loads and shows one Vungle placement. initVungle checks the activity, app id and placement and
 * marks a load as started. If the SDK is already initialized, it applies GDPR consent and loads at
 * once; otherwise it calls Vungle.init with a VungleInitCallback that carries the load callback.
 * show plays the placement with a default AdConfig and a VungleAdCallback, and static setters
 * update the ready, shown, failed, initialized and skippedInit flags.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class VungleAdLoader {
	public static final Logger2 LOG = LoggerFactory
			.getLogger(VungleAdLoader.class);

	public final String placementId;
	public final Map<String, String> extras;
	public final boolean childDirected;
	public final Context context;
	public final String appId;
	/**
	 * Set by the first initVungle call that passes the null checks; later calls return early, so
	 * one loader starts loading at most once.
	 */
	public boolean loadStarted;

	public final boolean gdprConsent;
	public final boolean gdprApplies;
	/**
	 * True when initVungle found the SDK already initialized and loaded directly.
	 */
	public boolean skippedInit;

	/**
	 * Starts as a DefaultAdLoadListener, and setListener replaces it.
	 */
	public VungleAd.AdLoadListener listener = new DefaultAdLoadListener(this);

	public boolean ready;
	public boolean shown;
	public boolean failed;
	public boolean initialized;

	public VungleAdLoader(Context context, String appId, String placementId,
			boolean childDirected, Map<String, String> extras,
			boolean consent, boolean applies) {
		// In this class the consent values reach VungleAdFactory.setGdprConsent only on
		// initVungle's already-initialized path.
		this.gdprConsent = consent;
		this.gdprApplies = applies;

		this.placementId = placementId;
		this.extras = extras;
		this.childDirected = childDirected;
		this.context = context;
		this.appId = appId;
	}

	public static Logger2 getLogger() {
		return LOG;
	}

	public static boolean setShown(VungleAdLoader loader, boolean shown) {
		loader.shown = shown;
		return shown;
	}

	public static boolean setSkippedInit(VungleAdLoader loader, boolean skippedInit) {
		loader.skippedInit = skippedInit;
		return skippedInit;
	}

	public static VungleAd.AdLoadListener getListener(VungleAdLoader loader) {
		return loader.listener;
	}

	public static boolean setReady(VungleAdLoader loader, boolean ready) {
		loader.ready = ready;
		return ready;
	}

	public static boolean setFailed(VungleAdLoader loader, boolean failed) {
		loader.failed = failed;
		return failed;
	}

	public static boolean setInitialized(VungleAdLoader loader, boolean initialized) {
		loader.initialized = initialized;
		return initialized;
	}

	public static boolean getGdprApplies(VungleAdLoader loader) {
		return loader.gdprApplies;
	}

	public static String getPlacementId(VungleAdLoader loader) {
		return loader.placementId;
	}

	public static boolean getGdprConsent(VungleAdLoader loader) {
		return loader.gdprConsent;
	}

	public void initVungle(Activity activity) {
		// A null activity, app id or placement id returns before loadStarted is set, so a later
		// call with valid values can still load.
		if (activity == null) {
			return;
		}

		if (appId == null) {
			return;
		}

		if (placementId == null || loadStarted) {
			return;
		}

		loadStarted = true;

		// A one-element list holding the single placement, used only by Vungle.init.
		List<String> placements = Arrays.asList(placementId);

		final VungleAdLoadCallback adLoadCallback = new VungleAdLoadCallback(
				this);

		if (Vungle.isInitialized()) {
			VungleAdFactory.setGdprConsent(gdprConsent, gdprApplies);

			LOG.d("vungle skipping initialization");

			this.skippedInit = true;
			Vungle.loadAd(placementId, adLoadCallback);
		} else {
			Vungle.init(placements, appId, context, new VungleInitCallback(
					this, adLoadCallback));
		}
	}

	public void show(Activity activity) {
		AdConfig adConfig = new AdConfig();

		// Plays whatever the loader's state is; canShow is the check for ready and not yet shown.
		Vungle.playAd(placementId, adConfig, new VungleAdCallback(this));
	}

	public void setListener(VungleAd.AdLoadListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		cleanup();
	}

	public final void cleanup() {
	}

	public boolean canShow() {
		// E.g. ready true and shown false gives true; once shown is set true this returns false
		// until setShown resets it.
		return !this.shown && this.ready;
	}

	public boolean isShown() {
		return shown;
	}

}
