/*
 * Builds the Preferences activity under Robolectric, launched with or without the "isPurchase"
 * extra, and checks two things. Toggling the devBackend checkbox creates or deletes the
 * FunNetworks dev-backend marker and moves the grid URL between the production and dev hosts. A
 * purchased launch leaves the interstitial provider list out of the screen.
 */
package com.mivefen.talkingtomcamp;

import static org.junit.Assert.*;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import com.ixtenix.funnetworks.FunNetworks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * Each call builds and sets up a new Preferences activity from its own intent, so a second
     * call shows what the first screen stored.
     */
    Preferences open(boolean purchased) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Preferences.class).putExtra("isPurchase", purchased);
        return Robolectric.buildActivity(Preferences.class, intent).setup().get();
    }

    @Test
    @SuppressWarnings("deprecation")
    public void developerBackendSwitchMovesTheGrid() {
        Preferences screen = open(false);
        assertEquals("Automatic", ((ListPreference) screen.findPreference("interstitialProvidersManualList")).getSummary());
        // Fixes the production grid prefix first, so the startsWith checks below compare against a
        // known host.
        FunNetworks.setGridURLPrefix("https://apps.gamestudio.example/rest/talkingFriends/v3/Android");
        CheckBoxPreference devBackend = (CheckBoxPreference) screen.findPreference("devBackend");
        assertFalse(devBackend.isChecked());

        // Invokes the checkbox's change listener directly with true, running the handler without a
        // click.
        devBackend.getOnPreferenceChangeListener().onPreferenceChange(devBackend, true);
        assertTrue(FunNetworks.getDevBackendMarker().exists());
        // A newly opened screen shows the box checked, so the choice persists beyond the screen
        // that made it.
        assertTrue(((CheckBoxPreference) open(false).findPreference("devBackend")).isChecked());
        assertTrue(FunNetworks.getGridUrl(screen).startsWith("https://dev-apps.gamestudio.example/"));

        // Passing false undoes both effects: the marker is gone and the grid URL is back on the
        // production host.
        devBackend.getOnPreferenceChangeListener().onPreferenceChange(devBackend, false);
        assertFalse(FunNetworks.getDevBackendMarker().exists());
        assertTrue(FunNetworks.getGridUrl(screen).startsWith("https://apps.gamestudio.example/"));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void purchaseRemovesTheInterstitialList() {
        assertNull(open(true).findPreference("interstitialProvidersManualList"));
    }
}
