/*
 * Runs the config updater against a local backend server and checks what it requests, what it
 * stores and what it does when refused. States are read through a synchronized tiered cache whose
 * first tier is a PropertyStore. A new PropertyStore over the same device later reads back what
 * the updater wrote. Each test points the SDK at the server through the welrenex.url system
 * property. Teardown resets that property, demo mode and the executor. The loader callback records
 * each key it is handed, which tells the test when a run has progressed.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.AdSdkServer;

import com.welrenex.engine.CoreValues;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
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
public class ConfigUpdateRunnerTest {

	/**
	 * One ad source; String.format fills in the account id, the source id and the priority.
	 */
	static final String SOURCE = "{\"partnerAdSourceAccountId\":\"%s\",\"adTypePriority\":[2],\"firstPercentage\":100,"
			+ "\"subsequentPercentage\":100,\"partnerAdSourceId\":%d,\"priority\":%d,\"refreshInterval\":30,"
			+ "\"sourceTypeID\":3,\"kitkatRMEnable\":false,\"triggerID\":1}";
	/**
	 * Two sources: id=low with priority 2 and id=high with priority 9; the stored priority list is
	 * expected with id=high first.
	 */
	static final String CONFIG = "{\"types\":[" + String.format(SOURCE, "id=low", 41, 2) + ","
			+ String.format(SOURCE, "id=high", 42, 9) + "],\"version\":\"7\",\"mode\":\"2\",\"enabled\":true,"
			+ "\"refreshInterval\":24,\"maxSize\":100,\"level\":1,\"active\":true,\"cdnUrl\":\"https://cdn.example/\","
			+ "\"settings\":\"s=1\",\"initialized\":true}";

	AdSdkServer server = new AdSdkServer();
	ExecutorService executor = Executors.newCachedThreadPool();
	DeviceInfo device = new DeviceInfo(RuntimeEnvironment.getApplication());
	List<String> fetched = new CopyOnWriteArrayList<>();
	KeyedCache<String, PropertyStore.Holder> states = new SynchronizedCache<>(new TieredCache<>(
			new PropertyStore(new ConfigStoreLoader(device), executor), new InMemoryCache<>(), new InMemoryCache<>()));
	/**
	 * The callback records each key it receives and returns null.
	 */
	ConfigUpdater runner = new PostitialConfigLoader2(device, executor, new RemoteApi(), states, key -> {
		fetched.add(key);
		return null;
	}).getConfig();

	@Before
	public void start() throws Exception {
		// start() returns the server, so its url can be read at once; the SDK takes its base url
		// from this property.
		System.setProperty("welrenex.url", server.start().url());
	}

	@After
	public void stop() {
		CoreValues.demoMode = false;
		executor.shutdownNow();
		server.stop();
		System.clearProperty("welrenex.url");
	}

	/**
	 * Polls every 25 ms for at most 800 tries, about 20 seconds. It returns without failing on
	 * timeout, so the asserts that follow report the failure.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
		}
	}

	/**
	 * Wraps the checked EncodingException, so the lookup can be used inside a BooleanSupplier
	 * lambda.
	 */
	static PropertyStore.Holder state(KeyedCache<String, PropertyStore.Holder> cache, String key) {
		try {
			return cache.get(key);
		} catch (EncodingException e) {
			throw new AssertionError(e);
		}
	}

	static List<String> params(PropertyStore.Holder state) {
		// Maps each priority entry to its params string, keeping the holder's order.
		return state.getPriorities().stream().map(AdConfig2::getParams).collect(Collectors.toList());
	}

	@Test
	public void theServersConfigIsAppliedAndKeptForTheNextStart() throws Exception {
		server.config("placement-a", CONFIG);
		runner.enqueue(new ConfigTask("placement-a", null));
		// Done once the callback has seen a key and the runner is no longer running.
		await(() -> !fetched.isEmpty() && !runner.isRunning());

		PropertyStore.Holder state = states.get("placement-a");
		assertTrue(state.isInitialized() && state.isOnline());
		assertEquals(List.of("id=high", "id=low"), params(state));
		assertEquals("s=1", ConfigHolder.getInstance().settings);
		// The first request the server saw must be a POST to /config carrying the key and the
		// config's mode.
		String request = server.requests.get(0);
		assertTrue(request, request.startsWith("POST /config {") && request.contains("\"key\":\"placement-a\"")
				&& request.contains("\"mode\":\"2\""));

		// A fresh PropertyStore over the same device loads on the executor in the background, so
		// the checks poll until the stored revision, flags and both sources are visible.
		PropertyStore reopened = new PropertyStore(new ConfigStoreLoader(device), executor);
		await(() -> "7".equals(state(reopened, "placement-a").getRevision()) && state(reopened, "placement-a").isInitialized()
				&& state(reopened, "placement-a").isOnline() && params(state(reopened, "placement-a")).size() == 2);
		PropertyStore.Holder stored = reopened.get("placement-a");
		assertEquals("7", stored.getRevision());
		assertTrue(stored.isInitialized() && stored.isOnline());
		assertEquals(List.of("id=high", "id=low"), params(stored));
		// The device id also survives the reload unchanged.
		assertEquals(state.getDeviceId(), stored.getDeviceId());
	}

	@Test
	public void aRefusedRequestIsAskedAgainInMode0AndADemoNeedsNoServer() throws Exception {
		// Mode "1" goes in the first request; after the server refuses it, the runner asks again
		// in mode 0 and then stops.
		runner.enqueue(new ConfigTask("placement-x", "1"));
		await(() -> runner.isStopped());
		assertEquals(2, server.requests.size());
		assertTrue(server.requests.get(0).contains("\"mode\":\"1\"") && server.requests.get(1).contains("\"mode\":\"0\""));
		// Neither attempt produced a config, so the state stays uninitialized.
		assertFalse(states.get("placement-x").isInitialized());

		CoreValues.demoMode = true;
		// The runner stopped after the refusal, so it is restarted before it takes another task.
		runner.restart(false);
		runner.enqueue(new ConfigTask("placement-x", null));
		await(() -> state(states, "placement-x").isInitialized());
		// In demo mode the state gets a single priority entry whose params are "10".
		assertEquals(List.of("10"), params(states.get("placement-x")));
		// The request count is still two, so the demo config was produced without contacting the
		// server.
		assertEquals(2, server.requests.size());
	}
}
