/*
 * Sets up AppsFlyer attribution for one activity and decides whether device tracking is allowed.
 * setupAppsFlyerTracking reads the age gate and regulation state, registers a conversion listener,
 * passes a san_gate flag as additional data and starts tracking, then stores false for a first-run
 * flag in shared preferences. When install conversion data arrives, the listener enables device
 * tracking if getDeviceTracking allows it or the stored first-run flag is still true.
 * setDeviceTracking reapplies the same consent rule later.
 */
package com.ixtenix.talkingtomcamp;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.ixtenix.funnetworks.AppConfig;
import com.ixtenix.funnetworks.agegate.AgeGateInfo;
import com.ixtenix.funnetworks.consent.ConsentTool;
import com.ixtenix.funnetworks.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker {
    private static final String TAG = AppsFlyerTracker.class.getSimpleName();


    private Activity mActivity;
    /**
     * Set to true only in the conversion data callback; conversion or attribution failures leave
     * it false.
     */
    private boolean mAppsFlyerInited = false;

    private final static String SHARED_PREF_NAME = "AppsFlyerPref";
    private final static String IS_FIRST_KEY = "isFirst";

    public boolean isAppsFlyerInited() {
        return mAppsFlyerInited;
    }

    public AppsFlyerTracker(Activity activity) {
        mActivity = activity;
    }

    public void setupAppsFlyerTracking(String appsFlyerKey) {
        Logger.debug(TAG, "TFB AppsFlyer  startTracking()");
        boolean ageGatePassed = AgeGateInfo.isAgeGatePassed(mActivity);
        Logger.debug("TTFB AppsFlyer ageGatePassed=" + ageGatePassed);

        String o7Xcountry = "";
        String regulationState = AgeGateInfo.getRegulationState(o7Xcountry, mActivity);
        boolean sanGate = regulationState.equals("passed") || regulationState.equals("no-consent");

        Logger.debug(TAG, "TFB AppsFlyer  startTracking() sanGate=" + sanGate);

        AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                boolean isFirst = getDeviceTracking();
                // The flag reads true (its default) until setup has stored false, and while it
                // does, tracking is enabled even without consent.
                if (mActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getBoolean(IS_FIRST_KEY, true)) {
                    isFirst = true;
                }
                Logger.debug(TAG, "TFB AppsFlyer  onInstallConversionDataLoaded: setDeviceTrackingDisabled = " + !isFirst);
                AppsFlyerLib.getInstance().setDeviceTrackingDisabled(!isFirst);
                mAppsFlyerInited = true;
            }

            @Override
            public void onInstallConversionFailure(String conversionFailureData) {
                Logger.debug(TAG, "TFB AppsFlyer onInstallConversionFailure: " + conversionFailureData);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                Logger.debug(TAG, "TFB AppsFlyer onAppOpenAttribution");
            }

            @Override
            public void onAttributionFailure(String conversionFailureData) {
                Logger.debug(TAG, "TFB AppsFlyer onAttributionFailure: " + conversionFailureData);
            }
        };

        HashMap<String, Object> additionalArguments = new HashMap<>();
        // The value is the negation: "false" when the state is passed or no-consent, "true"
        // otherwise.
        additionalArguments.put("san_gate", Boolean.toString(!sanGate));

        Logger.debug(TAG, "TFB AppsFlyer ageGatePassed: " + ageGatePassed + " (san_gate: " + Boolean.toString(!sanGate) + "), regulationState: " + regulationState);
        AppsFlyerLib.getInstance().init(appsFlyerKey, appsFlyerConversionListener, mActivity.getApplicationContext());
        AppsFlyerLib.getInstance().setAdditionalData(additionalArguments);
        AppsFlyerLib.getInstance().startTracking(mActivity.getApplication());
        AppsFlyerLib.getInstance().trackEvent(mActivity, null, null);
        // Debug logging is on for every build type other than 2.
        AppsFlyerLib.getInstance().setDebugLog(AppConfig.getO7BuildType() != 2);

        //Immediately save isFirst boolean content
        mActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(IS_FIRST_KEY, false).apply();

    }

    /**
     * A failed age gate always disables tracking; past it, GDPR countries need AppsFlyer consent
     * and others follow the ad tracking setting.
     */
    public boolean getDeviceTracking() {
        ConsentTool consentTool = ConsentTool.getInstance(mActivity.getApplicationContext());

        if (!AgeGateInfo.isAgeGatePassed(mActivity)) {
            return false;
        }

        if (consentTool.isGdprCountry()) {
            return consentTool.hasAppsFlyerConsent();
        } else {
            return AgeGateInfo.getAdTrackingEnabledStatus(mActivity);
        }
    }

    public void setDeviceTracking() {
        boolean consent = getDeviceTracking();
        Logger.debug(TAG, "TTFB AppsFlyer setDeviceTrackingDisabled with:" + !consent);
        // The library takes a disabled flag, hence the negation.
        AppsFlyerLib.getInstance().setDeviceTrackingDisabled(!consent);
    }
}
