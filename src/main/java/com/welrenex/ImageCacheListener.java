/*
 * Receives the outcome of pre-caching a native ad's images and reports it to the owning
 * IQzoneNative.a_2 through that class's static helpers. On success it takes the value returned by
 * a(owner) and, if that value is non-null, calls b(owner, value) with the first non-null of two
 * lookups on it. Then it calls b(owner). On failure it passes the error code to a(owner, code) and
 * logs it.
 */
package com.welrenex;

import android.util.Log;

import com.mopub.nativeads.IQzoneNative;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.NativeImageHelper;

public class ImageCacheListener implements NativeImageHelper.ImageListener {
    public final IQzoneNative.a_2 owner;

    public void onImagesCached() {
        Log.d("VideoEnabledNativeAd", "preCacheImages: Ad image cached.");
        if (IQzoneNative.a_2.a(owner) != null) {
            // The b lookup is preferred. The a lookup is used only when b returns null, and the
            // two-argument call is skipped when both are null.
            if (IQzoneNative.a_2.a_3.b(IQzoneNative.a_2.a(owner)) != null) {
                IQzoneNative.a_2.b(owner, IQzoneNative.a_2.a_3.b(IQzoneNative.a_2.a(owner)));
            } else if (IQzoneNative.a_2.a_3.a(IQzoneNative.a_2.a(owner)) != null) {
                IQzoneNative.a_2.b(owner, IQzoneNative.a_2.a_3.a(IQzoneNative.a_2.a(owner)));
            }
        }
        // This runs even when either earlier lookup returned null.
        IQzoneNative.a_2.b(owner);
    }

    public void onImagesFailedToCache(NativeErrorCode nativeErrorCode) {
        IQzoneNative.a_2.a(owner, nativeErrorCode);
        Log.d("VideoEnabledNativeAd", "preCacheImages: Unable to cache Ad image. Error[" + nativeErrorCode.toString() + "]");
    }

    public ImageCacheListener(IQzoneNative.a_2 holder) {
        this.owner = holder;
    }
}
