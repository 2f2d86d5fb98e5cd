/*
 * Callback that shows an interstitial on the Activity it is given.
 */
package com.welrenex;

import android.app.Activity;

public class AdShowCallback2 implements Callback2<Void, Activity> {

    public final SmaatoAdProvider owner;
    public final InterstitialWrapper ad;

    public AdShowCallback2(SmaatoAdProvider smaatoAdProvider, InterstitialWrapper ad) {
        this.owner = smaatoAdProvider;
        this.ad = ad;
    }

    @Override
    public Void call(Activity in) {
        SmaatoAdProvider.getLog().debug("Showing ad " + ad);
        // The ad is shown only when it exists and reports itself loaded, by calling its
        // onDestroyActivity with that Activity; otherwise this only logs. Either way it returns
        // null.
        if (ad != null && ad.isLoaded()) {
            SmaatoAdProvider.getLog().debug("Showing ad2 " + ad);
            ad.onDestroyActivity(in);
        }
        return null;
    }
}
