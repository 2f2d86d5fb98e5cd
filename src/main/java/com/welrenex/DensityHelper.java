package com.welrenex;

import android.content.Context;

/**
 * The screen density an MRAID ad's URL commands are measured with.
 */
public class DensityHelper {
	public final Context context;
	public final float density;

	public DensityHelper(Context context, float density) {
		this.context = context;
		this.density = density;
	}
}
