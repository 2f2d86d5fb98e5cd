package com.ixtenix.funnetworks.agegate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The outcome of the age gate, kept in the "com.ixtenix.agegate" preferences.
 */
public class AgeGateInfo {

    public static boolean isAgeGatePassed(Context context) {
        return prefs(context).getBoolean("ageGatePassed", false);
    }

    public static String getRegulationState(String country, Context context) {
        return prefs(context).getString("regulationState", "");
    }

    public static boolean getAdTrackingEnabledStatus(Context context) {
        return !prefs(context).getBoolean("adTrackingDisabled", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.ixtenix.agegate", Context.MODE_PRIVATE);
    }
}
