/*
 * Downloads an image from its URL, decodes it into a bitmap and wraps it in a drawable that uses
 * the system resources.
 */
package com.welrenex;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

public class ImageLoadTask2 implements Callable<Drawable> {
	
	public final ImageLoader owner;
	public final URL imageUrl;
	
	
	public ImageLoadTask2(ImageLoader loader, URL url) {
		owner = loader;
		imageUrl = url;
	}
	@Override
	public Drawable call() throws Exception {
		Bitmap bitmap;
		// try-with-resources closes the stream even if decoding throws.
		try (InputStream in = imageUrl.openStream()) {
			bitmap = BitmapFactory.decodeStream(in);
		}
		// 160 is the baseline medium density, so the bitmap is scaled as if it had been drawn for
		// that density.
		bitmap.setDensity(160);
		
		return new BitmapDrawable(
				Resources.getSystem(),
				bitmap);
	}

}
