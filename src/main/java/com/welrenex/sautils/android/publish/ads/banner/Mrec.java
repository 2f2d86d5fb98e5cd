/*
 * Declares the medium rectangle banner, which adds nothing to Banner and keeps its grey view, load
 * and click behaviour.
 */
package com.welrenex.sautils.android.publish.ads.banner;

import android.content.Context;

import com.welrenex.sautils.android.publish.common.model.AdPreferences;

/**
 * The partner SDK's medium rectangle banner.
 */
public class Mrec extends Banner {

	public Mrec(Context context, AdPreferences preferences) {
		super(context, preferences);
	}
}
