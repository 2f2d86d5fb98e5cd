// Stand-in for the AppLovin SDK's entry point: one instance, ad services that answer with placeholders.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.nativeAds.AppLovinNativeAdService;

/**
 * initializeSdk only creates the instance and sets initialized, whereas the SDK starts its own
 * initialization. The first context given to getInstance, as its application context, is kept for
 * every later call.
 */
public class AppLovinSdk {

    private static AppLovinSdk instance;
    public static boolean initialized;

    public final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinAdService adService = new AppLovinAdService();
    private final AppLovinNativeAdService nativeAdService = new AppLovinNativeAdService();

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext());
        }
        return instance;
    }

    public static void initializeSdk(Context context) {
        getInstance(context);
        initialized = true;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }
}
