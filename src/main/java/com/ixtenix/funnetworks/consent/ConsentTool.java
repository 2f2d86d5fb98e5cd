package com.ixtenix.funnetworks.consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtenix.funnetworks.FunNetworks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The user's GDPR consent, kept in the "com.ixtenix.consent" preferences: whether the user is in
 * a GDPR country, and a consent flag for each provider.
 */
public class ConsentTool {

    private static final List<String> GDPR_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI",
            "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB");

    private final SharedPreferences mPrefs;

    private ConsentTool(Context context) {
        mPrefs = context.getSharedPreferences("com.ixtenix.consent", Context.MODE_PRIVATE);
    }

    public static ConsentTool getInstance(Context context) {
        return new ConsentTool(context);
    }

    /** Marks whether the player's country (FunNetworks.getCC) is in the EEA or the UK; called when it changes. */
    public static void updateGdprCountry(Context context) {
        getInstance(context).mPrefs.edit().putBoolean("gdprCountry", GDPR_COUNTRIES.contains(FunNetworks.getCC(context))).commit();
    }

    public boolean isGdprCountry() {
        return mPrefs.getBoolean("gdprCountry", false);
    }

    public boolean hasAppsFlyerConsent() {
        return mPrefs.getBoolean("AppsFlyer", false);
    }

    /** Whether the user answered the consent question. */
    public boolean isConsentGiven() {
        return mPrefs.getBoolean("consentGiven", false);
    }

    /** Outside GDPR countries every provider may be used; inside, only those the user agreed to. */
    public boolean hasConsent(String provider) {
        return !isGdprCountry() || mPrefs.getBoolean(provider, false);
    }

    /** Stores the answer, a JSON object of provider name to true or false. */
    public void setProviders(String json) throws JSONException {
        JSONObject providers = new JSONObject(json);
        SharedPreferences.Editor editor = mPrefs.edit().putBoolean("consentGiven", true);
        for (Iterator<String> names = providers.keys(); names.hasNext(); ) {
            String name = names.next();
            editor.putBoolean(name, providers.getBoolean(name));
        }
        editor.commit();
    }

    /** The stored answer as a JSON object of provider name to true or false. */
    public String getProviders() throws JSONException {
        JSONObject providers = new JSONObject();
        for (String name : mPrefs.getAll().keySet()) {
            if (!name.equals("gdprCountry") && !name.equals("consentGiven")) providers.put(name, mPrefs.getBoolean(name, false));
        }
        return providers.toString();
    }
}
