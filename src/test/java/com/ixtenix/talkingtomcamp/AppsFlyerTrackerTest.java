/*
 * Checks how the AppsFlyer tracking set up through NativeLib records events, with and without
 * consent, in a GDPR country. setUp stores a passed age gate and the consent flags, clears the
 * library instance's recorded events, initialises tracking, and idles the main looper. The tests
 * then compare the recorded lines.
 */
package com.ixtenix.talkingtomcamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.mivefen.talkingtomcamp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerTrackerTest {

    private List<String> setUp(boolean appsFlyerConsent) {
        Context context = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commit() writes the values at once, so they are in place before libO7_InitAppsFlyer
        // reads them.
        context.getSharedPreferences("com.ixtenix.agegate", Context.MODE_PRIVATE).edit()
                .putBoolean("ageGatePassed", true).putString("regulationState", "passed").commit();
        context.getSharedPreferences("com.ixtenix.consent", Context.MODE_PRIVATE).edit()
                .putBoolean("gdprCountry", true).putBoolean("AppsFlyer", appsFlyerConsent).commit();
        List<String> events = AppsFlyerLib.getInstance().events;
        // Events from earlier tests or from building the activity are dropped, so the indexes
        // below count from this init.
        events.clear();
        new NativeLib().libO7_InitAppsFlyer("devKey", "app", false);
        // Lets the work posted to the main looper by init run before events are sent.
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void setUpWithConsentAndSendEvents() {
        List<String> events = setUp(true);
        new NativeLib().libO7_AppsFlyerEvent("level_up", "level|3");
        new NativeLib().libO7_AppsFlyerPurchaseEvent("af_purchase", "signature", "purchaseData", "0.99", "EUR", "pack|coins1");

        // The "anonymous " prefix is removed, so the launch line matches with or without consent.
        assertEquals("launch {san_gate=false}", events.get(0).replace("anonymous ", ""));
        // Only events from index 2 on are compared. "level|3" becomes {level=3}, and the purchase
        // adds currency and revenue to its own pack parameter.
        assertEquals("[level_up {level=3}, af_purchase {af_currency=EUR, af_revenue=0.99, pack=coins1}]",
                events.subList(2, events.size()).toString());
    }

    @Test
    public void withoutConsentInGdprCountryTracksAnonymously() {
        List<String> events = setUp(false);
        new NativeLib().libO7_AppsFlyerEvent("level_up", "level|3");

        // Without consent in a GDPR country, the same event is recorded with the "anonymous "
        // prefix.
        assertEquals("anonymous level_up {level=3}", events.get(2));
    }
}
