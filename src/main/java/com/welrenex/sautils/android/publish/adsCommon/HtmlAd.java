package com.welrenex.sautils.android.publish.adsCommon;

import android.content.Context;

import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;

/**
 * An ad of the partner SDK shown as HTML in a placement.
 */
public abstract class HtmlAd extends Ad {

	protected final AdPreferences.Placement placement;

	public HtmlAd(Context context, AdPreferences.Placement placement) {
		super(context);
		this.placement = placement;
	}

	protected abstract void loadAds(AdPreferences adPrefs, AdEventListener listener);
}
