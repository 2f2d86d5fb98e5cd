package com.ixtenix.talkingtomcamp.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixtenix.funnetworks.news.SoftNewsManager;
import com.ixtenix.funnetworks.o7interstitial.O7InterstitialData;
import com.ixtenix.funnetworks.o7interstitial.O7InterstitialLoadedCallback;
import com.ixtenix.funnetworks.o7interstitial.O7InterstitialManager;
import com.ixtenix.funnetworks.o7interstitial.O7InterstitialViewHelper;
import com.ixtenix.funnetworks.util.RESTClient;
import com.mivefen.talkingtomcamp.MainActivity;
import com.ixtenix.talkingtomcamp.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads and shows interstitials per channel, as configured by the "o7Interstitials" preference,
 * and pauses the app while one is visible.
 */
public class TTCO7Interstitial {
    protected final O7InterstitialViewHelper o7InterstitialViewHelper;
    protected final O7InterstitialManager o7InterstitialManager;
    private final Activity mActivity;
    private int o7InterstitialCounter;

    public TTCO7Interstitial(Activity activity, SoftNewsManager softNewsManager) {
        mActivity = activity;

        o7InterstitialViewHelper = new O7InterstitialViewHelper(activity, R.id.softViewPlaceholder) {

            @Override
            protected void hideImpl() {
                // Hides only when shown, so a hide request with nothing on screen does nothing.
                if (isShown()) {
                    hide();
                }
            }

            @Override
            public void notifyO7InterstitialHidden() {
                MainActivity.resumeApp();
            }

            // Pauses the app while the interstitial is visible and resumes it once hidden.
            @Override
            public void notifyO7InterstitialShown() {
                MainActivity.pauseApp();
            }

        };

        o7InterstitialManager = new O7InterstitialManager(activity, o7InterstitialViewHelper);

        o7InterstitialManager.setCallback(new O7InterstitialLoadedCallback() {

            @Override
            public void onInterstitialLoaded(final O7InterstitialData data) {
                // Shows only if the manager still reports this data as pending.
                if (o7InterstitialManager.interstitialPending(data)) {
                    o7InterstitialViewHelper.show();
                }
            }

        });

        // Static setter, so it applies to every manager, not just this instance.
        O7InterstitialManager.setNewsManager(softNewsManager);
    }

    /**
     * Returns true only when a preload was started. Any JSON or lookup error is caught and gives
     * false.
     */
    public boolean preloadO7Interstitial(String channelId) {

        if (o7InterstitialManager != null) {
            // Counts every call, including ones that end up returning false, so the sequence check
            // sees all calls.
            o7InterstitialCounter++;

            final SharedPreferences sharedPref = mActivity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            if (sharedPref.contains("o7Interstitials")) {
                try {
                    JSONArray o7Interstitials = new JSONArray(sharedPref.getString("o7Interstitials", null));
                    for (int i = 0; i < o7Interstitials.length(); i++) {
                        JSONObject obj = o7Interstitials.getJSONObject(i);
                        // The first entry for this channel that has a "url" decides. Entries for
                        // the channel without one are skipped.
                        if (obj.getString("channelId").equals(channelId)) {
                            if (obj.has("url")) {
                                // Only preload when the counter hits the configured start + n * step sequence
                                if (obj.has("sequence")) {
                                    int[] sequence = RESTClient.JSONArrayOrIntToIntArray(obj, "sequence");
                                    boolean okay = false;
                                    // Example: sequence [3, 2] allows calls 3, 5, 7, and so on. At
                                    // counter 6 the loop ends without a match.
                                    for (int j = sequence[0]; j <= o7InterstitialCounter; j += sequence[1]) {
                                        if (j == o7InterstitialCounter) {
                                            okay = true;
                                            break;
                                        }
                                    }
                                    if (!okay) {
                                        return false;
                                    }
                                }
                                o7InterstitialManager.preloadInterstitialAsync(obj.getString("url"), channelId);
                                return true;
                            }
                        }
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    public boolean onBackPressed() {
        return o7InterstitialViewHelper.onBackPressed();
    }

    public boolean isRotated() {
        return o7InterstitialViewHelper.isRotated();
    }
}
