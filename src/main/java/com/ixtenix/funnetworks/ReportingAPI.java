/*
 * Sends events to the backend as GET pings, each run on AsyncTask's thread pool. A ping is built
 * from the ping URL prefix, the event name, the device UDID, the current news id and the caller's
 * pairs. The news id comes from setup; until setup finds news, no news parameter is added.
 */
package com.ixtenix.funnetworks;

import android.content.Context;
import android.os.AsyncTask;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.RESTClient;
import com.ixtenix.funnetworks.util.Util;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Reports sessions and news events to the backend as pings, each in the background. */
public class ReportingAPI {

    private static final String TAG = "ReportingAPI";

    private final Context context;
    private String newsId;

    public ReportingAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Reads the news that the stored grid announces, if any. */
    public void setup() {
        // Cleared first, so a grid without news, or an unreadable one, leaves no id behind from an
        // earlier call.
        newsId = null;
        try {
            String grid = Util.retrieveData(context, "jsonResponse");
            JSONObject news = grid == null ? null : new JSONObject(grid).optJSONObject("news");
            if (news != null) newsId = news.optString("id", null);
        } catch (Exception e) {
            Logger.warning(TAG, "Stored grid unreadable", e);
        }
    }

    public void startSession() {
        startSession(false);
    }

    public void startSession(boolean pushNotification) {
        // Sends the event "session" with push=true or push=false.
        logEvent("session", "push", String.valueOf(pushNotification));
    }

    public boolean gotNews() {
        return newsId != null;
    }

    /** Pings the backend with the event and its key/value pairs, tagged with the news in hand. */
    public void logEvent(String event, String... keyValues) {
        final String prefix = FunNetworks.getPingURLPrefix();
        // With no ping prefix set, no ping is sent.
        if (prefix == null) return;
        final StringBuilder url = new StringBuilder(prefix).append("?e=");
        try {
            url.append(URLEncoder.encode(event, "UTF-8"));
            // String.valueOf turns a null UDID into the text "null".
            url.append("&udid=").append(URLEncoder.encode(String.valueOf(Util.getUDID(context)), "UTF-8"));
            if (newsId != null) url.append("&news=").append(URLEncoder.encode(newsId, "UTF-8"));
            // Pairs are read two at a time, and with an odd count the last key is dropped:
            // ("a","1","b") sends only a=1.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                url.append('&').append(URLEncoder.encode(keyValues[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure nothing is sent.
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The response is ignored; only an exception is logged, together with the full
                    // URL.
                    RESTClient.get(url.toString());
                } catch (Exception e) {
                    Logger.warning(TAG, "Ping failed: " + url, e);
                }
            }
        });
    }
}
