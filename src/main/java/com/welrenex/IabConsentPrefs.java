/*
 * Reads and writes the IAB consent string and the GDPR-subject status in the app's default
 * SharedPreferences, under the IABConsent_ keys.
 */
package com.welrenex;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class IabConsentPrefs {

    public static String getConsentString(final Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when no consent string has been stored.
        return preferences.getString("IABConsent_ConsentString", "");
    }

    public static GdprStatus getSubjectToGdpr(final Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When nothing is stored, falls back to CMPGDPRUnknown's value, which fromValue then maps
        // back to a status.
        String status = preferences.getString("IABConsent_SubjectToGDPR", GdprStatus.CMPGDPRUnknown.getValue());
        return GdprStatus.fromValue(status);
    }

    public static void setConsentString(final Context context, final String consentString) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        preferences.edit().putString("IABConsent_ConsentString", consentString).apply();
    }

    public static void setSubjectToGdpr(final Context context, final GdprStatus subjectToGdpr) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A null status throws at getValue before anything is written.
        preferences.edit().putString("IABConsent_SubjectToGDPR", subjectToGdpr.getValue()).apply();
    }
}
