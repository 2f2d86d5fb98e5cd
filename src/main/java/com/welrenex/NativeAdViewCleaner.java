/*
 * Runnable that tears down a native install ad: it empties the holder's layout, clears the drawing
 * cache of the media view inside the native ad view, and destroys the install ad.
 */
package com.welrenex;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.welrenex.android_lib.R;

public class NativeAdViewCleaner implements Runnable {

    public final LayoutReadyListener holder;


    public NativeAdViewCleaner(LayoutReadyListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.layout.removeAllViews();

        NativeAdView ad = holder.owner.adView;
        if (ad != null) {
            // The media view is looked up by resource id and is skipped when the layout has no
            // such view.
            MediaView mv = (MediaView) ad.findViewById(R.id.appinstall_media);
            if (mv != null) {
                mv.destroyDrawingCache();
            }
        }

        NativeAppInstallAd nai = holder.owner.appInstallAd;
        // Both owner fields are checked for null, so the cleanup runs even if only part of the ad
        // was ever created.
        if (nai != null) {
            nai.destroy();
        }
    }
}
