package com.welrenex;

import com.squareup.picasso.Callback;

/**
 * Counts an image that Picasso fetched into its cache for ImagePreloader and reports when all
 * of them are cached, or when one failed.
 */
public class PicassoCallback implements Callback {

	public final ImagePreloader.ImagePreloadCallback listener;
	public final int total;

	public PicassoCallback(ImagePreloader.ImagePreloadCallback listener, int total) {
		this.listener = listener;
		this.total = total;
	}

	@Override
	public void onSuccess() {
		if (++ImagePreloader.cachedCount == total && listener != null) {
			listener.onImagesCached();
		}
	}

	@Override
	public void onError() {
		ImagePreloader.getLogger().debug("image fetch failed");
		if (listener != null) {
			listener.onCacheIncomplete();
		}
	}
}
