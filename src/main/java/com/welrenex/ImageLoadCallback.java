/*
 * Adapts a Picasso load result for one image URL: each outcome is logged with the URL and then
 * forwarded to the optional preload listener, success as onImagesCached and failure as
 * onCacheIncomplete.
 */
package com.welrenex;

import com.squareup.picasso.Callback;

public final class ImageLoadCallback implements Callback {
    public final String imageUrl;
    public final ImagePreloader.ImagePreloadCallback listener;

    public ImageLoadCallback(String imageUrl, ImagePreloader.ImagePreloadCallback listener) {
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        ImagePreloader.getLogger().debug("image load success " + imageUrl);
        // A null listener is allowed, and the result is then only logged.
        if ((listener != null)) {
            listener.onImagesCached();
        }
    }

    @Override
    public void onError() {
        ImagePreloader.getLogger().debug("image load failure " + imageUrl);
        if ((listener != null)) {
            listener.onCacheIncomplete();
        }
    }
}
