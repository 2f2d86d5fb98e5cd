/*
 * Keeps one Chartboost provider and the Activity it should use behind this object's lock. load()
 * creates the provider once and hands it any Activity that is already attached. attachActivity()
 * and detachActivity() record the Activity and pass it on when a provider exists. Whichever call
 * comes first, the provider ends up with the latest Activity.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Lazily creates one ChartboostAdProvider and keeps it in step with the current Activity. It can
 * attach and detach in any order relative to load().
 */
public class InterstitialController {

    public static final Logger2 log = LoggerFactory.getLogger(InterstitialController.class);
    public final boolean sandboxed;
    public final Context context;
    public final String adUnitId;
    public final String adType;
    public final Map<String, String> extras;
    /**
     * Null until the first load() and again after release(); both query methods check it for null
     * before use.
     */
    public ChartboostAdProvider delegate;
    public Activity activity;

    public InterstitialController(final Context context, final String adUnitId, final String adType, boolean sandboxed, final Map<String, String> extras) {
        this.sandboxed = sandboxed;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.extras = extras;
    }

    public synchronized void attachActivity(final Activity activity) {
        this.activity = activity;
        final ChartboostAdProvider delegate = this.delegate;
        if (delegate != null) {
            delegate.setActivity(activity);
        }
    }

    public synchronized void load() {
        if (delegate == null) {
            delegate = new ChartboostAdProvider(context, adUnitId, adType, sandboxed, extras);
            if (activity != null) {
                delegate.setActivity(activity);
            }
        }
    }

    public boolean isReady() {
        // isReady() takes no lock, so it reads the field once; a concurrent release() cannot then
        // null it between the check and the call.
        final ChartboostAdProvider delegate = this.delegate;
        return delegate != null && delegate.isReady();
    }

    public synchronized boolean isShowing() {
        return delegate != null && delegate.isShowing();
    }

    public synchronized void release() {
        if (delegate != null) {
            // Only drops the reference; nothing is called on the provider, and a later load()
            // builds a fresh one.
            delegate = null;
        }
    }

    public synchronized void detachActivity() {
        activity = null;
        final ChartboostAdProvider delegate = this.delegate;
        if (delegate != null) {
            delegate.setActivity((Activity) null);
        }
    }

    public interface Listener {

        public void onReady();

        public void onResult(boolean success);

        public void adClicked();

        public void adDismissed();
    }
}
