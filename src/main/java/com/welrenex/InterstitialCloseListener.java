/*
 * Click handler that closes the interstitial's ad, if there is one, and then finishes the
 * activity.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.activities.InterstitialActivity;

public class InterstitialCloseListener implements View.OnClickListener {

    public final InterstitialActivity activity;

    public InterstitialCloseListener(InterstitialActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        if (InterstitialActivity.getAd(activity) != null) {
            // Errors from close are logged and swallowed, so the activity is still finished when
            // closing the ad fails.
            try {
                InterstitialActivity.getAd(activity).close();
            } catch (Throwable e) {
                InterstitialActivity.getLogger().error("ERROR:", e);
            }
        }
        activity.finish();
    }

}
