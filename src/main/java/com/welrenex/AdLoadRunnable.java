/*
 * Captures the arguments of one ad load request so the load can run later, possibly on another
 * thread. run passes them to ActivityMonitor.checkLaunch with a new AdLoadCallback built from this
 * runnable. listener and callback are not passed to checkLaunch directly, so they reach later code
 * only through that callback object.
 */
package com.welrenex;

import android.app.Activity;

import java.util.Set;

public class AdLoadRunnable implements Runnable {
    
    public final ActivityMonitor owner;
    public final boolean allowRefresh;
    public final Set categories;
    public final boolean muted;
    public final Activity activity;
    public final Stopwatch listener;
    public final String placementId;
    public final ActivityMonitor.PendingCheck callback;

    public AdLoadRunnable(
            final ActivityMonitor ownerIn, final String placementIdIn, final boolean allowRefreshIn, final Set categoriesIn,
            final boolean mutedIn, final Activity activityIn, final Stopwatch listenerIn, final ActivityMonitor.PendingCheck callbackIn
    ) {
        
        owner = ownerIn;
        placementId = placementIdIn;
        allowRefresh = allowRefreshIn;
        categories = categoriesIn;
        muted = mutedIn;
        activity = activityIn;
        listener = listenerIn;
        callback = callbackIn;
    }
    
    @Override
    public void run() {
        ActivityMonitor.checkLaunch(owner, placementId, allowRefresh, categories, muted, activity, new AdLoadCallback(this));
    }
}
