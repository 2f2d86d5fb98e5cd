/*
 * Starts AdEngineImpl against a local AdSdkServer and follows placement configs through its
 * AdClientManager. config builds the JSON the server returns for a placement, and await polls a
 * condition while running the main looper. stopEngine clears the static state the engine and these
 * tests leave behind, and other test classes call all three helpers. Each test registers configs
 * on the server before asking the manager for a client, then waits for the client's state to
 * initialize.
 */
package com.welrenex.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import backend.AdSdkServer;

import com.welrenex.ActivityTracker;
import com.welrenex.AdClientManager;
import com.welrenex.AdConfig2;
import com.welrenex.PropertyStore;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdEngineTest {

	/**
	 * Filled with the account params, source id, priority and source type, in that order.
	 */
	static final String SOURCE = "{\"partnerAdSourceAccountId\":\"%s\",\"adTypePriority\":[4],\"firstPercentage\":100,"
			+ "\"subsequentPercentage\":100,\"partnerAdSourceId\":%d,\"priority\":%d,\"refreshInterval\":30,"
			+ "\"sourceTypeID\":%d,\"kitkatRMEnable\":false,\"triggerID\":1}";

	/** A placement config as the server sends it: a source of the first type (id=high, tried first), then one of the last. */
	public static String config(int... sourceTypes) {
		// id=low gets priority 2 and the last type; id=high gets priority 9 and the first type. So
		// config(99, 10) gives high type 99 and low type 10, and config(3) gives both type 3.
		return "{\"types\":[" + String.format(SOURCE, "id=low", 41, 2, sourceTypes[sourceTypes.length - 1]) + ","
				+ String.format(SOURCE, "id=high", 42, 9, sourceTypes[0])
				+ "],\"version\":\"7\",\"mode\":\"2\",\"enabled\":true,\"refreshInterval\":24,\"maxSize\":100,\"level\":1,"
				+ "\"active\":true,\"cdnUrl\":\"https://cdn.example/\",\"settings\":\"s=1\",\"initialized\":true}";
	}

	/** Runs the main looper until done holds. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 25 ms, about ten seconds. On timeout the loop ends silently, and
		// callers' assertions catch it.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		// A final idle runs anything posted as done became true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	final AdSdkServer server = new AdSdkServer();

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
	}

	@After
	public void stop() {
		stopEngine();
		server.stop();
	}

	public static void stopEngine() {
		if (AdEngineImpl.instance != null) {
			// Stops the engine's worker threads and drops the singleton so the next getInstance
			// builds a new engine.
			AdEngineImpl.instance.executor.shutdownNow();
			AdEngineImpl.instance = null;
		}
		// Demo mode, the tracked activity and the server URL are reset too, so no test inherits
		// them.
		CoreValues.demoMode = false;
		ActivityTracker.handOff(null);
		System.clearProperty("welrenex.url");
	}

	@Test
	public void theEngineStartsItsRunnersAndAPlacementAsksForItsConfigWithTheCoreValues() throws Exception {
		server.config("placement-a", config(3));
		AdEngineImpl engine = AdEngineImpl.getInstance(RuntimeEnvironment.getApplication());
		await(() -> AdClientManager.isRunning(engine.manager));

		PropertyStore.Holder state = engine.manager.getAdClient("placement-a").getState();
		await(() -> state.isInitialized());

		assertTrue(state.isOnline());
		List<String> params = state.getPriorities().stream().map(AdConfig2::getParams).collect(Collectors.toList());
		// Priority 9 comes before priority 2.
		assertEquals(List.of("id=high", "id=low"), params);
		// The config request must carry the placement key, the device's SDK level and cv 34.
		String asked = "\"key\":\"placement-a\",\"pi\":" + Build.VERSION.SDK_INT + ",\"cv\":\"34\"";
		assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains(asked)));
	}

	@Test
	public void aPlacementWhoseConfigIsNotFoundDoesNotStopTheOthers() throws Exception {
		server.config("placement-after-404", config(3));
		AdEngineImpl engine = AdEngineImpl.getInstance(RuntimeEnvironment.getApplication());
		// This placement has no config on the server; asking for it first must not keep the next
		// one from initializing.
		engine.manager.getAdClient("placement-404");
		PropertyStore.Holder state = engine.manager.getAdClient("placement-after-404").getState();
		await(() -> state.isInitialized());

		assertTrue(state.isInitialized());
	}
}
