/*
 * Settings screen that loads preferences from XML, adds ad provider lists and an ad tracking entry
 * through one of two debug utilities, and fills in a developer backend checkbox and debug text.
 * While resumed it listens for changes and shows a list preference's chosen entry as its summary.
 * The purchase flag comes from the starting intent and is used only in the debug text.
 */
package com.ixtenix.talkingtomcamp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.ixtenix.funnetworks.FunNetworks;
import com.ixtenix.inventory.utils.preferences.AdsPreferenceUtil;
import com.ixtenix.talkingfriends.gui.AdsDebugUiUtils;
import com.ixtenix.talkingtomcamp.ads.O7AdsManager;

public class Preferences extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = Preferences.class.getName();

    public static final int RC_ACTIVITY = 2010;

    public static final String KEY_PURCHASE = "isPurchase";
    private boolean mIsPurchased;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the extra is absent.
        mIsPurchased = getIntent().getBooleanExtra(KEY_PURCHASE, false);

        addPreferencesFromResource(R.xml.preferences);

        // Only the other branch adds the VAST provider list.
        if (O7AdsManager.USE_O7_ADS_LIBRARY) {
            AdsPreferenceUtil.setupProviderPreferenceList(
                    this, "development_category",
                    AdsPreferenceUtil.ProvidersList.BANNERS,
                    AdsPreferenceUtil.ProvidersList.INTERSTITIALS,
                    AdsPreferenceUtil.ProvidersList.REWARDED_INTERSTITIALS);

            AdsPreferenceUtil.addPreferenceEntry(this, "settings_category",
                    AdsPreferenceUtil.PreferenceEntry.AD_TRACKING);
        } else {
            AdsDebugUiUtils.setupProviderPreferenceList(
                    this, "development_category",
                    AdsDebugUiUtils.ProvidersList.BANNERS,
                    AdsDebugUiUtils.ProvidersList.INTERSTITIALS,
                    AdsDebugUiUtils.ProvidersList.REWARDED_INTERSTITIALS,
                    AdsDebugUiUtils.ProvidersList.VAST);

            AdsDebugUiUtils.addPreferenceEntry(this, "settings_category",
                    AdsDebugUiUtils.PreferenceEntry.AD_TRACKING);
        }

        CheckBoxPreference devBackend = (CheckBoxPreference) findPreference("devBackend");
        if (devBackend != null) {
            // Reflects whether the marker file exists at creation, not the stored preference
            // value.
            devBackend.setChecked(FunNetworks.getDevBackendMarker().exists());
        }

        Preference debugInfoPreference = (Preference) findPreference("debugInfo");
        if(debugInfoPreference != null) {
            // Build type text is placed before the summary from XML; a null summary would show as
            // the text null.
            debugInfoPreference.setSummary("Build type: " + BuildConfigWrapper.getBuildType()
                    + "\nIs AdManager being used: true\n" + debugInfoPreference.getSummary()
                    + "is Purchase: " + mIsPurchased);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so changes are handled only while the screen is
        // in front; summaries update only after a change, not on creation.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Preference pref = findPreference(key);

        // Other preference types, and keys with no matching preference, are left unchanged.
        if (pref instanceof ListPreference) {
            ListPreference listPref = (ListPreference) pref;
            pref.setSummary(listPref.getEntry());
        }
    }
}
