/*
 * Loads the close-button drawable from the video player's assets and hands it to a
 * ShowCloseButtonTask through closeView.post.
 */
package com.welrenex;

import android.graphics.drawable.BitmapDrawable;

public class CloseButtonLoader implements Runnable {

	public final CloseButtonHolder holder;

	public CloseButtonLoader(CloseButtonHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void run() {
		try {
			// The asset value is cast to BitmapDrawableHolder, so any other type fails here and is
			// not caught below.
			final BitmapDrawableHolder loaded = (BitmapDrawableHolder) VideoPlayer
					.getAssets(holder.videoPlayer).closeButton.get();
			final BitmapDrawable draw = loaded.getDrawable();
			holder.closeView.post(new ShowCloseButtonTask(this, draw));
		} catch (EncodingException e) {
			VideoPlayer.getLogger().error("<VideoPlayer><4>, couldn't load close", e);
		}
	}

}
