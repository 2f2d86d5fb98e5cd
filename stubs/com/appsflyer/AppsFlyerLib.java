/*
 * Stand-in for the AppsFlyer 4.x attribution SDK: it sends nothing and records the launch and each
 * event in {@link #events}, marked "anonymous" while device tracking is disabled. The install is
 * attributed as organic.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * init ignores the dev key and context, setDebugLog does nothing, and onAppOpenAttribution is
 * never called. The conversion data holds only af_status, while the SDK's carries further
 * attribution fields.
 */
public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public final List<String> events = new CopyOnWriteArrayList<>();

    private AppsFlyerConversionListener listener;
    private Map<String, Object> additionalData = new HashMap<>();
    private boolean deviceTrackingDisabled;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        listener = conversionListener;
        return this;
    }

    public void setAdditionalData(HashMap<String, Object> data) {
        additionalData = data;
    }

    public void startTracking(Application application) {
        record("launch", additionalData);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onInstallConversionDataLoaded(Collections.singletonMap("af_status", "Organic")));
        }
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        record(eventName, eventValues);
    }

    public void setDebugLog(boolean debug) {
    }

    public void setDeviceTrackingDisabled(boolean disabled) {
        deviceTrackingDisabled = disabled;
    }

    private void record(String name, Map<String, Object> values) {
        events.add((deviceTrackingDisabled ? "anonymous " : "") + name + " " + values);
    }
}
