/*
 * Runs an interstitial from start to finish through WelreNexNonRewardedAdapter against a local
 * AdSdkServer. It fetches, waits for "loaded", then shows and builds the InterstitialActivity the
 * show started, waits for "shown", and clicks the close button. The listener writes each callback
 * into events. The test passes only if exactly "loaded", "shown" and "closed false" arrive, in
 * that order.
 */
package com.ixtenix.inventory.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.AdSdkServer;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.welrenex.ViewIds;
import com.welrenex.activities.InterstitialActivity;
import com.welrenex.engine.AdEngineTest;
import com.welrenex.engine.CoreValues;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's ad library reaches the ad SDK through its WelreNex adapters. */
@RunWith(RobolectricTestRunner.class)
public class WelreNexAdapterTest {

    final AdSdkServer server = new AdSdkServer();
    /**
     * A copy-on-write list, so the test can poll it through AdEngineTest.await while listener
     * callbacks add to it.
     */
    final List<String> events = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        // The ad engine is stopped before the server it talks to.
        AdEngineTest.stopEngine();
        server.stop();
    }

    @Test
    public void anInterstitialOfTheAdSdkLoadsShowsAndCloses() throws Exception {
        // The server is started, and its url published in the welrenex.url property, before any
        // adapter exists.
        System.setProperty("welrenex.url", server.start().url());
        CoreValues.demoMode = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WelreNexNonRewardedAdapter adapter = new WelreNexNonRewardedAdapter(activity, "welrenex", O7AdType.INTERSTITIAL);
        // The grid parameters name the placement the adapter asks for.
        adapter.setGridParams("{\"placement\":\"camp-interstitial\"}");
        adapter.setListener(new BaseAdapter.Listener() {
            public void onLoaded(BaseAdapter a) { events.add("loaded"); }
            public void onLoadFailed(BaseAdapter a, O7LoadStatus status) { events.add("failed"); }
            public void onShown(BaseAdapter a) { events.add("shown"); }
            public void onShowFailed(BaseAdapter a) { events.add("show failed"); }
            public void onClicked(BaseAdapter a) { events.add("clicked"); }
            public void onClosed(BaseAdapter a, boolean rewarded) { events.add("closed " + rewarded); }
        });

        adapter.fetch(activity);
        AdEngineTest.await(() -> events.contains("loaded"));
        adapter.show(activity);
        // Robolectric does not launch started activities by itself. So the intent the show started
        // is taken from the shadow application and used to build the InterstitialActivity.
        InterstitialActivity shown = Robolectric.buildActivity(InterstitialActivity.class,
                shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get();
        AdEngineTest.await(() -> events.contains("shown"));
        shown.findViewById(ViewIds.CLOSE_BUTTON).performClick();
        // Waits for a third event before comparing, because the close callback comes after the
        // click. "closed false" means the ad closed without a reward.
        AdEngineTest.await(() -> events.size() == 3);
        assertEquals(List.of("loaded", "shown", "closed false"), events);
    }
}
