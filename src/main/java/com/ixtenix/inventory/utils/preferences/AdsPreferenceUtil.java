/*
 * Reads and builds the debug ad settings. The two readers use the default shared preferences.
 * setupProviderPreferenceList finds each list by key, or adds it to the category, and fills it
 * with "Automatic" followed by the provider names of registered adapters of that type.
 * addPreferenceEntry adds a tracking box that does not persist and writes straight to the age gate
 * info. The stored "auto" value is what readAdsWaterfallPreference turns back into null.
 */
package com.ixtenix.inventory.utils.preferences;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;

import com.ixtenix.funnetworks.agegate.AgeGateInfo;
import com.ixtenix.inventory.O7Ads;
import com.ixtenix.inventory.adapters.BaseAdapter;
import com.ixtenix.inventory.interfaces.O7AdType;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** The ads debug settings: a manual provider per ad type, debug and test mode. */
@SuppressWarnings("deprecation")
public final class AdsPreferenceUtil {

    /** The list value that leaves the choice to the grid. */
    private static final String AUTOMATIC = "auto";

    /**
     * Each list's preference key, its title when the list has to be created, and the ad type whose
     * adapters fill it.
     */
    public enum ProvidersList {
        BANNERS("bannerProvidersManualList", "Banner provider", O7AdType.BANNER),
        INTERSTITIALS("interstitialProvidersManualList", "Interstitial provider", O7AdType.INTERSTITIAL),
        REWARDED_INTERSTITIALS("clipProvidersManualList", "Video clip provider", O7AdType.REWARDED);

        final String key;
        final String title;
        final O7AdType adType;

        ProvidersList(String key, String title, O7AdType adType) {
            this.key = key;
            this.title = title;
            this.adType = adType;
        }
    }

    /**
     * Entries addPreferenceEntry can add; AD_TRACKING is the only one.
     */
    public enum PreferenceEntry {
        AD_TRACKING
    }

    private AdsPreferenceUtil() {
    }

    /** The provider chosen under key, or null when the grid chooses. */
    public static String readAdsWaterfallPreference(Context context, String key) {
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        // Null, empty and "auto" all mean the grid chooses: a list left on Automatic gives null.
        return value == null || value.isEmpty() || AUTOMATIC.equals(value) ? null : value;
    }

    public static boolean isAdsPreferenceChecked(Context context, String key) {
        // False when the key was never stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /** Fills (or adds to the category) one list per type with the registered providers of that type. */
    public static void setupProviderPreferenceList(PreferenceActivity activity, String categoryKey, ProvidersList... lists) {
        // May be null; lists missing from the screen are then skipped, not created.
        PreferenceCategory category = (PreferenceCategory) activity.findPreference(categoryKey);
        for (ProvidersList list : lists) {
            ListPreference preference = (ListPreference) activity.findPreference(list.key);
            if (preference == null) {
                if (category == null) continue;
                preference = new ListPreference(activity);
                preference.setKey(list.key);
                preference.setTitle(list.title);
                category.addPreference(preference);
            }
            // Sorts names and drops duplicates ignoring case: two adapters of one type under the
            // same provider give one entry, and "beta" and "Alpha" come out as "Alpha", "beta".
            TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (BaseAdapter adapter : O7Ads.getAdapters(activity)) {
                if (adapter.getAdType() == list.adType) names.add(adapter.getProviderName());
            }
            List<String> values = new ArrayList<>();
            values.add(AUTOMATIC);
            values.addAll(names);
            // Labels match the values, except the first, shown as "Automatic" while its value
            // stays "auto".
            List<String> entries = new ArrayList<>(values);
            entries.set(0, "Automatic");
            preference.setEntries(entries.toArray(new CharSequence[0]));
            preference.setEntryValues(values.toArray(new CharSequence[0]));
            // getEntry is null when the stored value is missing or not among the new values, such
            // as a provider no longer registered; the list then falls back to Automatic, and that
            // is stored.
            if (preference.getEntry() == null) preference.setValueIndex(0);
            // The summary shows the label now chosen.
            preference.setSummary(preference.getEntry());
        }
    }

    public static void addPreferenceEntry(PreferenceActivity activity, String categoryKey, PreferenceEntry entry) {
        PreferenceCategory category = (PreferenceCategory) activity.findPreference(categoryKey);
        // Nothing is added when the category is missing or the entry is not AD_TRACKING.
        if (category == null || entry != PreferenceEntry.AD_TRACKING) return;
        final Context context = activity;
        CheckBoxPreference tracking = new CheckBoxPreference(activity);
        tracking.setKey("adTracking");
        tracking.setTitle("Interest-based ads");
        // The box stores nothing itself; the age gate info holds the state, read here on creation
        // and written on each change.
        tracking.setPersistent(false);
        tracking.setChecked(AgeGateInfo.getAdTrackingEnabledStatus(context));
        tracking.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                AgeGateInfo.setAdTrackingEnabledStatus(context, (Boolean) newValue);
                // Returning true lets the box show the new state.
                return true;
            }
        });
        category.addPreference(tracking);
    }
}
