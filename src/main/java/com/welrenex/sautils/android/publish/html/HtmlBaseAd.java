/*
 * Base for full HTML ads. A subclass does the loading with the loader it was given. buildAdRequest
 * pairs this ad's placement with its preferences into a GetAdRequest. onLoadResult stores the
 * outcome in the inherited loaded field, and onLoadFinished passes the same kind of outcome on to
 * the listener. All five collaborators are fixed at construction and shared with subclasses.
 */
package com.welrenex.sautils.android.publish.html;

import android.content.Context;

import com.welrenex.sautils.android.publish.ads.offerwall.OfferWallLoader;
import com.welrenex.sautils.android.publish.adsCommon.Ad;
import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;
import com.welrenex.sautils.android.publish.adsCommon.saSDK;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;
import com.welrenex.sautils.android.publish.common.model.GetAdRequest;

/**
 * A full HTML ad of the partner SDK: builds its request, and reports the load's result to its
 * listener.
 */
public abstract class HtmlBaseAd extends Ad {

	protected final OfferWallLoader loader;
	protected final AdPreferences preferences;
	protected final AdEventListener listener;
	protected final AdPreferences.Placement placement;
	protected final boolean fullScreen;

	public HtmlBaseAd(Context context, OfferWallLoader loader, AdPreferences preferences, AdEventListener listener,
			AdPreferences.Placement placement, boolean fullScreen) {
		super(context);
		this.loader = loader;
		this.preferences = preferences;
		this.listener = listener;
		this.placement = placement;
		this.fullScreen = fullScreen;
	}

	/**
	 * Null while the SDK has no app id.
	 */
	protected GetAdRequest buildAdRequest() {
		return saSDK.hasAppId() ? new GetAdRequest(placement, preferences) : null;
	}

	protected void onLoadResult(Boolean result) {
		// Stores the load outcome in the inherited loaded field.
		loaded = result;
	}

	/**
	 * A true result calls onReceiveAd and a false one calls onFailedToReceiveAd, each with this
	 * ad, so the listener hears of exactly one outcome per call.
	 */
	protected void onLoadFinished(Boolean result) {
		if (result) {
			listener.onReceiveAd(this);
		} else {
			listener.onFailedToReceiveAd(this);
		}
	}
}
