/*
 * Stand-in for the Adjust attribution SDK: it sends nothing and records what it is given, in
 * order, in {@link #given}.
 */
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {

    public static final List<String> given = new CopyOnWriteArrayList<>();

    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        given.add("onCreate " + adjustConfig.appToken + " " + adjustConfig.environment);
    }

    public static void onResume() {
        if (config != null) given.add("onResume");
    }

    public static void onPause() {
        if (config != null) given.add("onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null) given.add("trackEvent " + event.eventToken);
    }
}
