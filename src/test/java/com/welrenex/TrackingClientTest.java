/*
 * Sends tracking pixels to a local AdSdkServer that records each request line, and checks how many
 * times each pixel is tried. It also checks that trackAll sends a URL only when its callback
 * returns true.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.AdSdkServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackingClientTest {

	AdSdkServer server = new AdSdkServer();

	@Before
	public void start() throws Exception {
		// Only /px/ok is served; any other path, such as /px/gone, is treated as a failing pixel.
		server.start().serve("/px/ok", "");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void aFailingPixelIsTriedOnceMorePerRetryAndAnAnsweredOneOnce() {
		TrackingClient.track(server.url() + "/px/ok?e=imp", 3, 10);
		TrackingClient.track(server.url() + "/px/gone", 2, 10);
		// The second argument sets the retries. The answered pixel is sent once despite 3 retries,
		// while the failing one is sent 1 + 2 = 3 times.
		assertEquals(List.of("GET /px/ok?e=imp", "GET /px/gone", "GET /px/gone", "GET /px/gone"), server.requests);
	}

	@Test
	public void trackAllFiresEachUrlOnlyWhenTheCallbackAllowsIt() throws Exception {
		TrackingClient.trackAll(input -> false, List.of(server.url() + "/px/ok?e=held"));
		TrackingClient.trackAll(input -> true, List.of(server.url() + "/px/ok?e=1", server.url() + "/px/ok?e=2"));
		// The test polls up to 5 s for the two allowed requests, then waits 200 ms more so a late
		// request for the held URL would also be counted.
		for (int i = 0; i < 100 && server.requests.size() < 2; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(200);
		assertEquals(2, server.requests.size());
		assertFalse(server.requests.toString().contains("held"));
	}
}
