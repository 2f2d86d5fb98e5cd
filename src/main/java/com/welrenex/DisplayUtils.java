/*
 * Converts density-independent sizes to whole screen pixels.
 */
package com.welrenex;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DisplayUtils {

	/**
	 * Density-independent pixels to whole screen pixels, rounded.
	 */
	public static int dpToPx(final Resources resources, final int dp) {
		// At density 2.0, 10 dp gives 20 px; at 1.5, 3 dp gives 4.5, which rounds to 5.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
	}
}
