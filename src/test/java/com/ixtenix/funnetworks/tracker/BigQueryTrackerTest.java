/*
 * Checks the tracker's upload rules in a single run. An event sent while backend.url points
 * somewhere other than the test backend must show up later. Nothing is sent until the queue
 * reaches BATCH_SIZE. An event added as wifi-only stays out of that batch and is sent once the
 * shadowed connection reports wifi. Engine.settle() follows each send before the request count is
 * checked.
 */
package com.ixtenix.funnetworks.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import backend.GameBackend;
import com.ixtenix.funnetworks.analytics.bigquery.BigQueryEvent;

import host.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BigQueryTrackerTest {

    @Test
    public void uploadsInBatchesWifiOnlyOnWifiAndKeepsFailures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BigQueryTracker tracker = new BigQueryTracker(app);
        GameBackend backend = new GameBackend().start();
        // The first send goes to an address other than the test backend, so the backend never sees
        // it. The "failed" event must still appear in the first request the backend gets.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            tracker.addEvent(new BigQueryEvent.Builder("g", "failed").build(app), false);
            tracker.sendEventsToBackend(true);
            Engine.settle();
            System.setProperty("backend.url", backend.url());
            // Added with true. The test expects this event to be held back until there is a wifi
            // connection.
            tracker.addEvent(new BigQueryEvent.Builder("g", "wifi").build(app), true);
            // The loop adds BATCH_SIZE - 3 events. If BATCH_SIZE were 10, e2 to e8 make 7, and
            // with "failed" and "wifi" 9 events are queued, so none of the sends in the loop
            // reaches the backend.
            for (int i = 2; i < BigQueryTracker.BATCH_SIZE - 1; i++) {
                tracker.addEvent(new BigQueryEvent.Builder("g", "e" + i).build(app), false);
                tracker.sendEventsToBackend();
            }
            Engine.settle();
            assertEquals(0, backend.requests.size());
            // "last" brings the queue to BATCH_SIZE, and exactly one request is sent. It holds
            // "failed" but not "wifi".
            tracker.addEvent(new BigQueryEvent.Builder("g", "last").build(app), false);
            tracker.sendEventsToBackend();
            Engine.settle();
            assertEquals(1, backend.requests.size());
            assertTrue(backend.requests.get(0).contains("\"eid\":\"failed\""));
            assertFalse(backend.requests.get(0).contains("\"eid\":\"wifi\""));

            // Sets a connected wifi network as the active one, and only then sends again.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            tracker.sendEventsToBackend(true);
            Engine.settle();
            // The wifi-only event arrives as the second request.
            assertTrue(backend.requests.get(1).contains("\"eid\":\"wifi\""));
        } finally {
            // Runs even when an assertion fails, so later tests never see the backend running or
            // the property set.
            backend.stop();
            System.clearProperty("backend.url");
        }
    }
}
