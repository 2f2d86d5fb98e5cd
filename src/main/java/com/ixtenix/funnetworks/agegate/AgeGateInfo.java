package com.ixtenix.funnetworks.agegate;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * The outcome of the age gate, kept in the "com.ixtenix.agegate" preferences. The gate is passed
 * once the user gave an age; the birth year follows from it.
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

    public static void setAdTrackingEnabledStatus(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("adTrackingDisabled", !enabled).commit();
    }

    public static void setUserAge(Context context, int age) {
        prefs(context).edit().putInt("birthYear", Calendar.getInstance().get(Calendar.YEAR) - age).putBoolean("ageGatePassed", true).commit();
    }

    /** The user's birth year, or 0 before the age gate. */
    public static int getUserBirthYear(Context context) {
        return prefs(context).getInt("birthYear", 0);
    }

    public static void setUserGender(Context context, int gender) {
        prefs(context).edit().putInt("gender", gender).commit();
    }

    /** The gender the user chose, or -1 before the gender gate. */
    public static int getUserGender(Context context) {
        return prefs(context).getInt("gender", -1);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.ixtenix.agegate", Context.MODE_PRIVATE);
    }
}
