package com.welrenex;

import android.view.ViewGroup;

/**
 * Layout params for an ad view added to a tracking context; null params add it plainly.
 */
public class LayoutParamsHolder implements AdMarker {

	public final ViewGroup.LayoutParams params;

	public LayoutParamsHolder(ViewGroup.LayoutParams params) {
		this.params = params;
	}

	public ViewGroup.LayoutParams getParams() {
		return params;
	}
}
