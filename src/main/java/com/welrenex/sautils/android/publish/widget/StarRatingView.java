/*
 * Shows a rating as five star characters, filled up to the rounded rating.
 */
package com.welrenex.sautils.android.publish.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * A rating out of five, shown as stars.
 */
public class StarRatingView extends TextView {

	public StarRatingView(Context context) {
		super(context);
	}

	public void setRating(float rating) {
		// Rounds, then clamps to 0..5. For example, 3.5 gives four filled stars and one hollow
		// one, 7 gives five, and -1 or NaN gives none.
		int full = Math.max(0, Math.min(5, Math.round(rating)));
		StringBuilder stars = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			stars.append(i < full ? '\u2605' : '\u2606');
		}
		setText(stars);
	}
}
