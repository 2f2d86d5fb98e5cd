package com.welrenex;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Downloads an image in the background and hands it to onLoaded on the main looper; a failed
 * download is logged and not reported.
 */
public abstract class RemoteImageRequest implements Runnable {

	public static final Logger2 log = LoggerFactory.getLogger(RemoteImageRequest.class);

	public final String url;

	public RemoteImageRequest(String url) {
		this.url = url;
	}

	public abstract void onLoaded(Drawable drawable);

	public void execute() {
		ThreadPools.getInstance().getExecutor().execute(this);
	}

	@Override
	public void run() {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			UrlDownloader.download(out, url);
			final Drawable drawable = Drawable.createFromStream(new ByteArrayInputStream(out.toByteArray()), url);
			if (drawable != null) {
				new SafeHandler2(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						onLoaded(drawable);
					}
				});
			}
		} catch (Exception e) {
			log.debug("image not loaded " + url, e);
		}
	}
}
