package com.welrenex;

import com.squareup.picasso.Callback;

/**
 * Counts an image that Picasso fetched into its cache for ImagePreloader.
 */
public class PicassoCallback implements Callback {

	public final ImagePreloader.ImagePreloadCallback listener;

	public PicassoCallback(ImagePreloader.ImagePreloadCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess() {
		ImagePreloader.cachedCount++;
	}

	@Override
	public void onError() {
		ImagePreloader.getLogger().debug("image fetch failed");
	}
}
