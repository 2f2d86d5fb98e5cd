/*
 * Settings screen built from R.xml.preferences. A dev-backend checkbox shows whether the
 * FunNetworks marker file exists and toggles it through FunNetworks.setDevBackend. The
 * interstitial and clip provider lists get a default value and a summary. The interstitial list is
 * removed when the launching intent sets KEY_PURCHASE to true.
 */
package com.mivefen.talkingtomcamp;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

import com.ixtenix.funnetworks.FunNetworks;
import com.ixtenix.talkingtomcamp.R;

public class Preferences extends PreferenceActivity {

    public static final int RC_ACTIVITY = 2010;

    private static final String TAG = Preferences.class.getName();

    static final String KEY_PURCHASE = "isPurchase";

    private boolean mIsPurchased;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// A missing extra counts as not purchased, so the interstitial list stays.
	mIsPurchased = getIntent().getBooleanExtra(KEY_PURCHASE, false);

	addPreferencesFromResource(R.xml.preferences);

	CheckBoxPreference devBackend = (CheckBoxPreference) findPreference("devBackend");
	if (devBackend != null) {
	    // The checkbox state comes from the marker file's existence, not from the stored
	    // preference value.
	    devBackend.setChecked(FunNetworks.getDevBackendMarker().exists());
	    devBackend.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
		    // The checkbox keeps the new value only when setDevBackend returns true; on false the
		    // change is rejected.
		    return FunNetworks.setDevBackend((Boolean) newValue);
		}
	    });
	}

	setupInterstitialProviders();
	setupClipProviders();

	// debugInfo
	findPreference("debugInfo");
    }

    @SuppressWarnings("deprecation")
    private void setupInterstitialProviders() {
	ListPreference ipm = (ListPreference) findPreference("interstitialProvidersManualList");
	if (ipm != null) {

	    if (mIsPurchased) {
		// user BOUGHT something, providers menu is deactivated, remove
		PreferenceCategory dc = (PreferenceCategory) findPreference("development_category");
		// Assumes development_category exists whenever the list does; a null category would throw
		// here.
		dc.removePreference(ipm);
	    } else {
		// A stored value matching no entry leaves getEntry() null, so the first entry becomes the
		// value before the summary is set.
		if (ipm.getEntry() == null) {
		    ipm.setValueIndex(0);
		}
		ipm.setSummary(ipm.getEntry());
		// Accepts every choice; the summary is set only once, in onCreate.
		ipm.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
		    @Override
		    public boolean onPreferenceChange(Preference preference, Object newValue) {
			return true;
		    }
		});
	    }
	}
    }

    @SuppressWarnings("deprecation")
    private void setupClipProviders() {
	ListPreference vpm = (ListPreference) findPreference("clipProvidersManualList");
	if (vpm != null) {

	    // Same defaulting as the interstitial list, but applied whether or not anything was
	    // purchased.
	    if (vpm.getEntry() == null) {
		vpm.setValueIndex(0);
	    }
	    vpm.setSummary(vpm.getEntry());
	    vpm.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
		    return true;
		}
	    });
	}
    }

}
