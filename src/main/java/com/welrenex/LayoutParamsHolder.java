package com.welrenex;

import android.view.ViewGroup;

/**
 * Carries the layout params an ad view is added with.
 */
public interface LayoutParamsHolder extends AdMarker {

	ViewGroup.LayoutParams getParams();
}
