/*
 * Downloads the image at url on the thread that runs it, decodes it into a Bitmap and posts a
 * CompanionImageTask carrying that Bitmap and a new click listener to the owner's handler.
 */
package com.welrenex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class ImageLoadRunnable implements Runnable{

	public final CompanionImageTask2 owner;
	public final String url;

	public ImageLoadRunnable(CompanionImageTask2 owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			final VastCompanionClickListener listener=new VastCompanionClickListener(this);
			final Bitmap bmp;
			// Try-with-resources closes the stream even when decoding throws. BitmapFactory
			// returns null for data it cannot decode.
			try (InputStream in = new URL(url).openConnection().getInputStream()) {
				bmp = BitmapFactory.decodeStream(in);
			}
			// Any exception from connecting or decoding is printed, and nothing is posted.
			owner.ad.owner.parent.handler.post(new CompanionImageTask(this, bmp, listener));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
