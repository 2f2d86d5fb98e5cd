package com.ixtenix.talkingfriends.gui;

import android.preference.PreferenceActivity;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.utils.preferences.AdsPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/** The ads debug settings of the legacy ad providers, which share the library's provider lists. */
public final class AdsDebugUiUtils {

    private static final String TAG = Logger.createTag(AdsDebugUiUtils.class);

    public enum ProvidersList {
        BANNERS, INTERSTITIALS, REWARDED_INTERSTITIALS, VAST
    }

    public enum PreferenceEntry {
        AD_TRACKING
    }

    private AdsDebugUiUtils() {
    }

    public static void setupProviderPreferenceList(PreferenceActivity activity, String categoryKey, ProvidersList... lists) {
        List<AdsPreferenceUtil.ProvidersList> shared = new ArrayList<>();
        for (ProvidersList list : lists) {
            if (list == ProvidersList.VAST) {
                Logger.debug(TAG, "No VAST providers to list");
            } else {
                shared.add(AdsPreferenceUtil.ProvidersList.valueOf(list.name()));
            }
        }
        AdsPreferenceUtil.setupProviderPreferenceList(activity, categoryKey, shared.toArray(new AdsPreferenceUtil.ProvidersList[0]));
    }

    public static void addPreferenceEntry(PreferenceActivity activity, String categoryKey, PreferenceEntry entry) {
        AdsPreferenceUtil.addPreferenceEntry(activity, categoryKey, AdsPreferenceUtil.PreferenceEntry.valueOf(entry.name()));
    }
}
