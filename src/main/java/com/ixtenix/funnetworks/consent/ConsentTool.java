package com.ixtenix.funnetworks.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's GDPR consent, kept in the "com.ixtenix.consent" preferences: whether the user is in
 * a GDPR country, and a consent flag for each provider.
 */
public class ConsentTool {

    private final SharedPreferences mPrefs;

    private ConsentTool(Context context) {
        mPrefs = context.getSharedPreferences("com.ixtenix.consent", Context.MODE_PRIVATE);
    }

    public static ConsentTool getInstance(Context context) {
        return new ConsentTool(context);
    }

    public boolean isGdprCountry() {
        return mPrefs.getBoolean("gdprCountry", false);
    }

    public boolean hasAppsFlyerConsent() {
        return mPrefs.getBoolean("AppsFlyer", false);
    }
}
