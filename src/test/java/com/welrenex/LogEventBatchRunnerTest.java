/*
 * Drives the event-log runner against a real local HTTP server. Each test points the SDK at the
 * server through the welrenex.url system property, builds runners with runner(), enqueues events
 * and polls with await until the upload callback and queue size settle. The first test checks that
 * events are grouped into one POST per placement key. The second checks that an event left unsent
 * while the server is down is still there for a fresh runner built over the same device.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.AdSdkServer;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogEventBatchRunnerTest {

	AdSdkServer server = new AdSdkServer();
	/**
	 * Shared by every runner and loader the tests build; shutdownNow in stop() stops whatever work
	 * is still queued or running.
	 */
	ExecutorService executor = Executors.newCachedThreadPool();
	DeviceInfo device = new DeviceInfo(RuntimeEnvironment.getApplication());
	/**
	 * A thread-safe list, since the test thread polls it while uploads may still be in flight.
	 */
	List<String> sent = new CopyOnWriteArrayList<>();
	AdConfig2 source = new AdConfig2(3, 41, "id=1", 5, 30, List.of(2, 1), 7, 100, 50, false, 1, 1);

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
	}

	@After
	public void stop() {
		executor.shutdownNow();
		server.stop();
		System.clearProperty("welrenex.url");
	}

	/**
	 * Builds a fresh runner over the same device on every call, so a later runner sees what an
	 * earlier one left behind. The callback records each uploaded key and returns null.
	 */
	LogEventRunner runner() {
		KeyedCache<String, PropertyStore.Holder> states = new SynchronizedCache<>(new TieredCache<>(
				new PropertyStore(new ConfigStoreLoader(device), executor), new InMemoryCache<>(), new InMemoryCache<>()));
		return (LogEventRunner) new PostitialConfiguration(device, executor, new RemoteApi(), states, key -> {
			sent.add(key);
			return null;
		}).getEventRunner();
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 25 ms for at most 800 tries, about 20 seconds, and returns quietly on
		// timeout so the assertions that follow report the failure.
		for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
		}
	}

	@Test
	public void queuedEventsGoUpInOneRequestPerKeyAndLeaveTheQueue() throws Exception {
		LogEventRunner runner = runner();
		runner.enqueue(new AdMetadata(source, 4, 0L, 9, 2, 5, "net", "unit", "placement-a"));
		runner.enqueue(new ClickJob(source, 2, 11, 1000L, 8, "cv", 1, "placement-a"));
		runner.enqueue(new TriggeredJob(3, 0L, 6, "placement-b"));
		await(() -> sent.size() == 2 && runner.size() == 0);

		assertEquals(Set.of("placement-a", "placement-b"), Set.copyOf(sent));
		assertEquals(0, runner.size());
		assertEquals(2, server.requests.size());
		// The two requests may arrive in either order, so this picks whichever one names
		// placement-a.
		String a = server.requests.get(server.requests.get(0).contains("placement-a") ? 0 : 1);
		assertTrue(a, a.startsWith("POST /logevent {"));
		assertTrue(a, a.contains("\"time\":\"1970-01-01T00:00:00Z\",\"type\":18"));
		assertTrue(a, a.contains("{\"name\":\"PartnerAdSourceId\",\"value\":\"41\"}"));
		assertTrue(a, a.contains("{\"name\":\"AdTypePriorityList\",\"value\":\"2,1\"}"));
		// Both placement-a events share this one request. The second time is one second after the
		// first, matching the 1000L given to ClickJob beside the 0L given to AdMetadata.
		assertTrue(a, a.contains("\"time\":\"1970-01-01T00:00:01Z\",\"type\":29"));
	}

	@Test
	public void eventsThatCouldNotGoUpStayOnDiskBesideTheConfigQueueForTheNextRunner() throws Exception {
		AdSdkServer down = new AdSdkServer();
		// Starting a server and then stopping it leaves a URL that nothing answers, so the first
		// runner's upload fails.
		System.setProperty("welrenex.url", down.start().url());
		down.stop();
		device.eventLoggingEnabled = false;
		LogEventRunner first = runner();
		first.enqueue(new AdMetadata(source, 4, 0L, 9, 2, 5, "net", "unit", "placement-a"));
		await(() -> first.isStopped());
		assertTrue(first.isStopped());
		// The first runner is expected to stop with its one event still queued.
		assertEquals(1, first.size());
		ConfigUpdater config = new PostitialConfigLoader2(device, executor, new RemoteApi(),
				new PropertyStore(new ConfigStoreLoader(device), executor), key -> null).getConfig();
		// A config queue run on the same device between the two runners must leave the stored
		// event in place.
		config.enqueue(new ConfigTask("placement-a", null));
		await(() -> config.isStopped() && config.size() == 0);

		System.setProperty("welrenex.url", server.url());
		LogEventRunner next = runner();
		// The new runner already holds the leftover event when it is built; restart(false) then
		// sends it to the live server as a single request.
		assertEquals(1, next.size());
		next.restart(false);
		await(() -> next.size() == 0);
		assertEquals(List.of("placement-a"), sent);
		assertEquals(1, server.requests.size());
	}
}
