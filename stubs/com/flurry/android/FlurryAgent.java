/*
 * Stand-in for the Flurry analytics agent: it sends nothing and records the sessions and events
 * it is given, in order, in {@link #recorded}.
 */
package com.flurry.android;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlurryAgent {

    public static final List<String> recorded = new CopyOnWriteArrayList<>();

    public static void onStartSession(Context context, String apiKey) {
        recorded.add("session start " + apiKey);
    }

    public static void onEndSession(Context context) {
        recorded.add("session end");
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        recorded.add("event " + eventId + " " + parameters);
    }
}
