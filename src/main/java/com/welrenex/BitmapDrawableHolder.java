package com.welrenex;

import android.graphics.drawable.BitmapDrawable;

/**
 * Wraps a BitmapDrawable so it can be passed where an asset (AssetFile) is expected.
 */
public class BitmapDrawableHolder implements AssetFile {
	
	public final BitmapDrawable drawable;

	public BitmapDrawableHolder(BitmapDrawable drawable) {
		this.drawable = drawable;
	}

	public BitmapDrawable getDrawable() {
		return drawable;
	}
}
