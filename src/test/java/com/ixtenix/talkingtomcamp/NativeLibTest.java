/*
 * Drives NativeLib through the test Engine and checks the answers it gives to the engine's calls.
 * Each test starts the engine and calls libO7_Init first, and stops it afterwards. The tests cover
 * the age and gender gates, consent per provider, the GDPR country from the grid and from the
 * override, ad labels from the grid, and grid request parameters. They also cover country-override
 * reporting and a confirm dialog whose answer goes back to the engine. Values the grid must supply
 * are served by the engine's backend before a forced grid refresh.
 */
package com.ixtenix.talkingtomcamp;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;

import host.Engine;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The engine's calls on this NativeLib that MainActivity answers itself. */
@RunWith(RobolectricTestRunner.class)
public class NativeLibTest {

    Engine<NativeLib> engine = new Engine<>(new NativeLib());

    @Before
    public void start() throws Exception {
        engine.start();
        // Init must come before any other call, because every test reads state set up here.
        engine.call("libO7_Init", "false", "true", "0", "null", "null");
    }

    @After
    public void stop() {
        engine.stop();
    }

    @Test
    public void ageGateAndConsentAnswerTheEngine() throws Exception {
        assertEquals(1, engine.call("libO7_isMustShowAgeGateSet"));
        // After an age of 10 the gate is no longer due and counts as passed. The birth year is the
        // current year minus 10, so a clock year Y expects Y - 10.
        engine.call("libO7_AgeSelected", "10");
        assertEquals(0, engine.call("libO7_isMustShowAgeGateSet"));
        assertEquals(1, engine.call("libO7_didUserPassAgeGate"));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 10, engine.call("libO7_GetUserBirthYear"));
        // The test expects child-safe mode to be on for the age selected above.
        assertEquals(1, engine.call("libO7_isChildSafeEnabled"));
        assertEquals(1, engine.call("libO7_isMustShowGenderGateSet"));
        engine.call("libO7_GenderSelected", "2");
        assertEquals(2, engine.call("libO7_GetUserGender"));

        // Before any country or consent is set, a provider already counts as consented.
        assertEquals(1, engine.call("libO7_HaveConsentForProvider", "Flurry"));
        // With the override set to SI, consent must be shown. Once the providers map is stored it
        // no longer has to be, and each provider answers 1 or 0 according to its flag.
        engine.call("libO7_SetCountryCodeOverride", "SI");
        assertEquals(1, engine.call("libO7_MustShowGdprConsent"));
        engine.call("libO7_SetGdprConsentProviders", "{\"Flurry\":false,\"AppsFlyer\":true}");
        assertEquals(0, engine.call("libO7_MustShowGdprConsent"));
        assertEquals(0, engine.call("libO7_HaveConsentForProvider", "Flurry"));
        assertEquals(1, engine.call("libO7_HaveConsentForProvider", "AppsFlyer"));
        assertEquals(0, engine.call("libO7_AreInterestBasedAdsDisabled"));
        engine.call("libO7_SetInterestBasedAdsDisabled", "true");
        assertEquals(1, engine.call("libO7_AreInterestBasedAdsDisabled"));
    }

    @Test
    public void gdprFollowsTheDeviceTheGridAndTheOverride() throws Exception {
        // Consent is not required until a grid refresh brings in the country code "SI".
        assertEquals(0, engine.call("libO7_IsGdprConsentRequired"));
        engine.backend.serve("/v3/Android/", "application/json", "{\"cc\":\"SI\"}");
        engine.call("libO7_ForceGridRefresh");
        assertEquals(1, engine.call("libO7_IsGdprConsentRequired"));
        // With the override set to JP, eprivacy is off. An empty override leaves consent required
        // again.
        engine.call("libO7_SetCountryCodeOverride", "JP");
        assertEquals(0, engine.call("libO7_isEprivacyEnabled"));
        engine.call("libO7_SetCountryCodeOverride", "");
        assertEquals(1, engine.call("libO7_MustShowGdprConsent"));
    }

    @Test
    public void adLabelsComeFromTheGrid() throws Exception {
        // The label string is empty until a grid supplies adLabelViews.
        assertEquals("", engine.call("libO7_GetAdLabelViewsString"));
        engine.backend.serve("/v3/Android/", "application/json", "{\"adLabelViews\":{\"shopVideo\":2}}");
        engine.call("libO7_ForceGridRefresh");
        assertEquals("{\"shopVideo\":2}", engine.call("libO7_GetAdLabelViewsString"));
        // A name found in the map returns its number, and a missing name returns 0.
        assertEquals(2, engine.call("libO7_GetAdLabel", "shopVideo"));
        assertEquals(0, engine.call("libO7_GetAdLabel", "mainBanner"));
    }

    @Test
    public void gridRequestCountryAndDialogReachTheEngine() throws Exception {
        assertEquals(1, engine.call("libO7_isProxyFallbackActive"));
        engine.call("libO7_UserServices_AddGridRequestQueryParameter", "tomCloudId", "c 1");
        engine.call("libO7_AddGridRequestBodyParameter", "level", "3");
        // The query value "c 1" is form-encoded as "c+1" in the base URL. The body parameter
        // becomes a JSON string value.
        assertTrue(((String) engine.call("libO7_getBaseUrlString")).contains("&tomCloudId=c+1"));
        assertEquals("{\"level\":\"3\"}", engine.call("libO7_GetCustomPostJSONString"));
        engine.call("libO7_ForceGridRefresh");
        // The forced refresh must actually send the added query parameter to the grid path.
        assertTrue(engine.backend.requests.stream().anyMatch(r -> r.contains("/v3/Android/") && r.contains("&tomCloudId=c+1")));

        assertEquals(0, engine.call("libO7_IsCountryCodeOverrideEnabled"));
        engine.call("libO7_SetCountryCodeOverride", "JP");
        assertEquals(1, engine.call("libO7_IsCountryCodeOverrideEnabled"));
        // Sending the override passes the country, "JP", to the engine as a string.
        engine.call("libO7_UpdateCountryCodeOverride");
        assertTrue(engine.engineCalls().contains("native_NativeLib_CountryCodeOverride_SendCountryToApp(\"JP\")"));

        engine.call("NativeLib_ShowConfirmDialog", "Quit?", "Yes", "No", "Leave the camp?");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Engine.settle();
        assertTrue(engine.engineCalls().contains("native_libO7_SendEventToApp(5)"));
    }
}
