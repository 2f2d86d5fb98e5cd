package com.welrenex.sautils.android.publish.adsCommon.util;

import android.content.Context;
import android.widget.TextView;

/**
 * Sizes and text styles for the partner SDK's views.
 */
public class ViewUtils {

	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * The style is a Typeface style, such as Typeface.BOLD.
	 */
	public static void applyTextStyle(TextView view, int style) {
		view.setTypeface(view.getTypeface(), style);
	}
}
