package com.ixtenix.funnetworks;

import android.app.Activity;
import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.ixtenix.funnetworks.util.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/** Flurry analytics for the game: sessions and events with key/value parameters. */
public class Analytics {

    private static final String TAG = "Analytics";

    private static Context sessionContext;

    /** Ties the analytics sessions to the activity's application; events wait for it. */
    public static void createSessionNotifier(Activity activity) {
        sessionContext = activity.getApplicationContext();
    }

    public static void startSession(Context context, String apiKey, boolean logEvents) {
        FlurryAgent.onStartSession(context, apiKey);
    }

    public static void endSession(Context context) {
        FlurryAgent.onEndSession(context);
    }

    /** Logs eventId with keyValues read as key, value, key, value...; a last key without value is dropped. */
    public static void logEvent(String eventId, Object... keyValues) {
        if (sessionContext == null) {
            Logger.warning(TAG, "Event " + eventId + " dropped: no session notifier");
            return;
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        for (int i = 0; keyValues != null && i + 1 < keyValues.length; i += 2) {
            parameters.put(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        FlurryAgent.logEvent(eventId, parameters);
    }
}
