/*
 * Downloads an image from a URL and posts the decoded bitmap, together with this task's click
 * listener and target, to a handler as an ImageSetTask.
 */
package com.welrenex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageLoadTask implements Runnable {

	public final CompanionAdTask host;
	public final String url;
	public final View.OnClickListener clickListener;
	public final AdFormatSpec target;
	
	public ImageLoadTask(CompanionAdTask host, final String url, final View.OnClickListener clickListener, final AdFormatSpec target) {
		this.host = host;
		this.url = url;
		this.clickListener = clickListener;
		this.target = target;
		
	}
	
	@Override
	public void run() {
		try {
			// The download blocks the calling thread. Only the result is posted to the
			// main thread.
			URL urlObj = new URL(url);
			URLConnection connection;
			connection = urlObj.openConnection();
			Bitmap companion;
			try (InputStream in = connection.getInputStream()) {
				// decodeStream returns null for data it cannot decode, and that null is still
				// posted.
				companion = BitmapFactory.decodeStream(in);
			}
			host.host.host.host.h.post(new ImageSetTask(this, companion));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
