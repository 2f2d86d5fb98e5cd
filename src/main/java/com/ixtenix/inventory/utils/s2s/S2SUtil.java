package com.ixtenix.inventory.utils.s2s;

import android.os.AsyncTask;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.configuration.BaseConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public final class S2SUtil {

    private static final String TAG = Logger.createTag(S2SUtil.class);

    private S2SUtil() {
    }

    /** Calls each click tracker in the background, as the ad's web view would. */
    public static void fireClickTrackers(final List<String> trackers, final String userAgent, final BaseConfig config) {
        if (trackers == null) return;
        for (final String tracker : trackers) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(tracker).openConnection();
                        connection.setConnectTimeout(config.getTrackerTimeout());
                        connection.setReadTimeout(config.getTrackerTimeout());
                        if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
                        Logger.debug(TAG, "Click tracker %s: %s", tracker, connection.getResponseCode());
                        connection.disconnect();
                    } catch (Exception e) {
                        Logger.warning(TAG, "Click tracker failed: " + tracker, e);
                    }
                }
            });
        }
    }
}
