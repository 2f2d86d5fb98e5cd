/*
 * Stand-in for the Flurry analytics agent: it sends nothing and records the sessions and events
 * it is given, in order, in {@link #recorded}. An agent built with a key starts its session with it.
 */
package com.flurry.android;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlurryAgent {

    public static final List<String> recorded = new CopyOnWriteArrayList<>();

    private static volatile String builtKey;
    private static volatile FlurryAgentListener listener;

    public static void onStartSession(Context context, String apiKey) {
        recorded.add("session start " + apiKey);
    }

    public static void onStartSession(Context context) {
        onStartSession(context, builtKey);
        if (listener != null) {
            listener.onSessionStarted();
        }
    }

    public static void addOrigin(String name, String version) {
    }

    public static void onEndSession(Context context) {
        recorded.add("session end");
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        recorded.add("event " + eventId + " " + parameters);
    }

    public static class Builder {

        private FlurryAgentListener agentListener;

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withListener(FlurryAgentListener agentListener) {
            this.agentListener = agentListener;
            return this;
        }

        public void build(Context context, String apiKey) {
            builtKey = apiKey;
            listener = agentListener;
        }
    }
}
