/*
 * Drives GridManager against a local test backend and records each callback, in order, in events.
 * The first test covers stored grids: a grid with refreshSeconds 3600 is reused by a plain check,
 * a check passed true downloads again, and a grid with refreshSeconds 0 is fetched by each of the
 * two checks that follow. The second test serves a bad answer and checks that the error callback
 * fires while the reporting id from the earlier grid is kept. Every check is followed by
 * Engine.settle() before anything is asserted.
 */
package com.ixtenix.funnetworks.grid;

import static org.junit.Assert.*;

import android.app.Activity;

import backend.GameBackend;
import com.ixtenix.funnetworks.FunNetworks;

import host.Engine;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GridManagerTest {

    GameBackend backend = new GameBackend();
    /**
     * Callback names in the order they arrive. Both tests compare against this order.
     */
    List<String> events = new ArrayList<>();
    GridManager grid;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before its url is published in the backend.url property.
        backend.start();
        System.setProperty("backend.url", backend.url());
        FunNetworks.setGridURLPrefix("https://apps.gamestudio.example/grid");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // GridManager is built on a fully set-up activity.
        grid = new GridManager(activity, 1, new GridSoftViewHelper(activity, 2));
        grid.setOnGridErrorCallback(response -> events.add("error " + response));
        grid.setOnGridReadyCallback(() -> events.add("ready"));
        grid.setOnGridDownloadedCallback(new GridManager.OnGridDownloadedCallback() {
            public void loadingStarted() {
                events.add("loading");
            }

            public void onGridDownloaded(boolean isFirstInstall, boolean pushNotif) {
                events.add("downloaded " + isFirstInstall + " " + pushNotif);
            }
        });
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Counts only requests whose line begins "GET /grid/", so other traffic to the backend does
     * not change the counts.
     */
    long gridRequests() {
        return backend.requests.stream().filter(r -> r.startsWith("GET /grid/")).count();
    }

    @Test
    public void storedGridIsKeptUntilStaleOrPushed() {
        backend.serve("/grid/", "application/json", "{\"refreshSeconds\": 3600}");
        // The first check downloads: it fires "loading" and then "downloaded true false". The
        // second check finds a stored grid with an hour to live, so it only fires "ready" and the
        // request count stays 1.
        grid.gridCheck(false);
        Engine.settle();
        grid.gridCheck(false);
        Engine.settle();
        assertEquals(1, gridRequests());
        // Passing true downloads despite the fresh grid, which reports "downloaded false true" and
        // brings the count to 2.
        grid.gridCheck(true);
        Engine.settle();
        assertEquals(2, gridRequests());
        assertEquals(List.of("loading", "downloaded true false", "ready", "ready", "loading", "downloaded false true", "ready"), events);

        // With refreshSeconds 0 a stored grid goes stale at once, so both the three-argument check
        // and the plain check after it fetch, taking the count from 2 to 4.
        backend.serve("/grid/", "application/json", "{\"refreshSeconds\": 0}");
        grid.gridCheck(false, null, true);
        Engine.settle();
        grid.gridCheck(false);
        Engine.settle();
        assertEquals(4, gridRequests());
    }

    @Test
    public void badAnswerKeepsTheStoredGrid() {
        backend.serve("/grid/", "application/json", "{\"reportingId\": \"r1\"}");
        grid.gridCheck(false);
        Engine.settle();
        backend.serve("/grid/", "application/json", "not json");
        // A non-JSON answer must end in an "error " event.
        grid.gridCheck(false, null, true);
        Engine.settle();
        assertTrue(events.get(events.size() - 1).startsWith("error "));
        // The reporting id is read through a fresh activity, so it comes from what was stored, not
        // from the grid object. It must still be r1 from the first grid.
        assertEquals("r1", com.ixtenix.funnetworks.util.Util.getReportingID(Robolectric.buildActivity(Activity.class).get()));
    }
}
