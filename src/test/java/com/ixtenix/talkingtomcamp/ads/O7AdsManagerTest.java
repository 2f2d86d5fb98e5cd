/*
 * Runs the engine's ad calls through NativeLib against examples/grid.json, served as the grid
 * before the engine starts. The tests cover when interstitials show and when they become ready
 * again, which provider the rewarded clip comes from, on which screens the banner shows, and how a
 * provider chosen in the debug Preferences screen takes effect. await polls a condition with
 * sleeps and settles between them. closeShownAd dismisses the latest dialog and fails if it was
 * not showing.
 */
package com.ixtenix.talkingtomcamp.ads;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.preference.ListPreference;
import android.view.View;

import com.ixtenix.talkingtomcamp.NativeLib;
import com.ixtenix.talkingtomcamp.Preferences;
import com.ixtenix.talkingtomcamp.R;

import host.Engine;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The engine's ad calls, answered through O7AdsManager and the ads library from the example grid's providers. */
@RunWith(RobolectricTestRunner.class)
public class O7AdsManagerTest {

    Engine<NativeLib> engine = new Engine<>(new NativeLib());

    @Before
    public void start() throws Exception {
        // Served before engine.start(), so the first grid fetch already gets the example
        // providers.
        engine.backend.serve("/v3/Android/", "application/json", new String(Files.readAllBytes(Paths.get("examples/grid.json")), "UTF-8"));
        engine.start();
        engine.call("libO7_Init", "false", "true", "0", "null", "null");
    }

    @After
    public void stop() {
        engine.stop();
    }

    /** Waits, up to 20 s, until the condition holds: the interstitial roller checks every 5 s. */
    static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each sleep, so one that already holds returns at once.
        // The assert after the loop fails the test if the condition never became true.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            Engine.settle();
        }
        assertTrue(condition.call());
    }

    static void closeShownAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // The ad must actually be showing, not just created, before it is dismissed.
        assertTrue(ad.isShowing());
        ad.dismiss();
        Engine.settle();
    }

    @Test
    public void interstitialShowsOnConfiguredTransitionsAfterItsTimeout() throws Exception {
        await(() -> engine.call("libO7_isAdReady").equals(1));
        engine.call("libO7_ShowAdWithTransitions", "shop", "main");
        // A shop-to-main transition shows nothing, while main-to-shop shows the interstitial and
        // uses up the ready ad.
        assertNull(ShadowDialog.getLatestDialog());

        engine.call("libO7_ShowAdWithTransitions", "main", "shop");
        closeShownAd();
        assertEquals(0, engine.call("libO7_isAdReady"));

        // Once a new ad is ready, the same transition must not replace the latest dialog, and the
        // ad stays ready.
        await(() -> engine.call("libO7_isAdReady").equals(1));
        Dialog first = ShadowDialog.getLatestDialog();
        engine.call("libO7_ShowAdWithTransitions", "main", "shop");
        assertSame("the second waits 60 s", first, ShadowDialog.getLatestDialog());
        assertEquals(1, engine.call("libO7_isAdReady"));
    }

    @Test
    public void rewardedClipLoadsFromTheFirstProviderThatFillsAndRewards() throws Exception {
        engine.call("libO7_LoadVideoRewardedAd");
        // Loading must tell the engine the rewarded ad is ready before show is called.
        assertTrue(engine.engineCalls().contains("native_libO7_RewardedVideoAdReady()"));
        assertEquals(1, engine.call("libO7_isVideoRewardedAdReady"));

        engine.call("libO7_ShowVideoRewardedAd");
        closeShownAd();
        // Closing the clip reports a reward (true) and the provider that filled it. Readiness then
        // drops to 0.
        assertTrue(engine.engineCalls().contains("native_libO7_OnVideoRewardedAdShown(true, \"FacebookClips\")"));
        assertEquals(0, engine.call("libO7_isVideoRewardedAdReady"));
    }

    @Test
    public void bannerShowsOnConfiguredScreensOnly() throws Exception {
        View banner = engine.activity.get().findViewById(R.id.layout_banner);
        // On "main" the banner layout becomes visible with one child, reports its width to the
        // engine, and is wider than it is tall.
        engine.call("libO7_ShowBanner", "main", "1", "0");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, ((android.view.ViewGroup) banner).getChildCount());
        assertEquals(banner.getWidth(), engine.call("libO7_GetBannerAdWidth"));
        assertTrue(banner.getWidth() > banner.getHeight());

        // On "shop" the banner is hidden. HideBanner hides it too after it has been shown on
        // "main".
        engine.call("libO7_ShowBanner", "shop", "1", "0");
        assertEquals(View.GONE, banner.getVisibility());
        engine.call("libO7_ShowBanner", "main", "1", "0");
        engine.call("libO7_HideBanner");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void debugPreferencesSelectTheProvider() throws Exception {
        ActivityController<Preferences> screen = Robolectric.buildActivity(Preferences.class).setup();
        // Selects the provider in the list preference "clipProvidersManualList".
        ListPreference clips = (ListPreference) screen.get().findPreference("clipProvidersManualList");
        clips.setValue("AdMobClips");
        // The settings screen is closed and the game activity paused and resumed before showing.
        // The shown clip must then report the provider chosen here.
        screen.pause().stop().destroy();
        engine.activity.pause().resume();
        Engine.settle();

        engine.call("libO7_ShowVideoRewardedAd");
        closeShownAd();
        assertTrue(engine.engineCalls().contains("native_libO7_OnVideoRewardedAdShown(true, \"AdMobClips\")"));
    }
}
