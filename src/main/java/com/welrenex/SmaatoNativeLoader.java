/*
 * Runnable that builds a Smaato NativeAd for the activity and sets its publisher and adspace ids,
 * a title text size and a fixed 80 by 80 size. It then starts an app-wall native load, whose
 * results go to an InMobiNativeListener2 built from this runnable, and after that a new banner
 * load.
 */
package com.welrenex;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.smaato.soma.nativead.NativeAd;

import java.util.Map;

public class SmaatoNativeLoader implements Runnable {
    public final SmaatoAdProvider owner;
    public final Activity activity;
    public final String publisherId;
    public final String adspaceId;
    public final Map extras;
    /**
     * Public, so the listener created in run, which receives this runnable, can read the queue.
     */
    public final ObjectQueue adQueue;

    public SmaatoNativeLoader(SmaatoAdProvider owner, Activity activity, String publisherId, String adspaceId, Map extras, ObjectQueue queue) {
        this.owner = owner;
        this.activity = activity;
        this.publisherId = publisherId;
        this.adspaceId = adspaceId;
        this.extras = extras;
        this.adQueue = queue;
    }

    @Override
    public void run() {
        NativeAd nativeAd = new NativeAd(activity);
        nativeAd.setMainLayout(new RelativeLayout(activity));
        // Both ids arrive as strings and are parsed here. A non-numeric id throws
        // NumberFormatException out of run before either load starts.
        nativeAd.getAdSettings().setPublisherId(Integer.parseInt(publisherId));
        nativeAd.getAdSettings().setAdspaceId(Integer.parseInt(adspaceId));
        nativeAd.setTitleTextSize(15);
        nativeAd.setWidthWithoutDensity(80);
        nativeAd.setHeightWithoutDensity(80);
        nativeAd.asyncLoadNativeType(NativeAd.NativeType.APP_WALL, new InMobiNativeListener2(this, nativeAd));
        nativeAd.asyncLoadNewBanner();
    }
}
