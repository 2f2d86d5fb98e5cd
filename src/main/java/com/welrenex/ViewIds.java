package com.welrenex;

import android.view.View;

/**
 * Ids of the views the SDK finds again by id.
 */
public final class ViewIds {
	public static final int closeButton = View.generateViewId();
	public static final int loadingContainer = View.generateViewId();
	public static final int loadingProgress = View.generateViewId();
}
