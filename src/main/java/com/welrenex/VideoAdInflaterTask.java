/*
 * Gets the close-button image from the config's html loader and posts a SetImageDrawableTask
 * carrying it to the given handler, so the view work runs on that handler's thread. The loader
 * result is cast to BitmapDrawableHolder. An EncodingException from get() is logged, and then
 * nothing is posted.
 */
package com.welrenex;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageButton;

public class VideoAdInflaterTask implements Runnable {

	public final ImageButton closeButton;
	public final Handler handler;
	public final PostitialConfigLoader adSpec;
	public final VideoAdInflater inflater;

	 public VideoAdInflaterTask(VideoAdInflater videoAdInflater, PostitialConfigLoader config, Handler handler, ImageButton closeButton) {
		inflater = videoAdInflater;
		adSpec = config;
		this.handler = handler;
		this.closeButton=closeButton;
	}

	@Override
	public void run() {

		try {

			BitmapDrawable drawable = ((BitmapDrawableHolder) adSpec.htmlLoader.get()).getDrawable();
			handler.post(new SetImageDrawableTask(this, drawable));

		} catch (EncodingException e) {
			VideoAdInflater.getLogger().error("<VideoAdInflater><1>, couldn't load close", e);
		}

	}
}
