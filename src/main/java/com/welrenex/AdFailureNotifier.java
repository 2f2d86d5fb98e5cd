/*
 * Image-preload callback that tells the owner's ad listener the ad failed to load when caching
 * ends incomplete; a fully cached set triggers nothing.
 */
package com.welrenex;

public class AdFailureNotifier implements ImagePreloader.ImagePreloadCallback {

    public final ErrorReporter owner;

    public AdFailureNotifier(ErrorReporter owner) {
        this.owner = owner;
    }

    @Override
    public void onImagesCached() {

    }

    @Override
    public void onCacheIncomplete() {
        if (ErrorReporter.getListener(owner) != null && ErrorReporter.isActive(owner)) {
            ErrorReporter.getListener(owner).adFailedToLoad();
        }

    }
}
