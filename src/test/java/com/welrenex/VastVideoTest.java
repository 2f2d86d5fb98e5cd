/*
 * Tests VAST handling in several parts. Documents are parsed through RenderTypeDispatcher into a
 * VastAdController, and playback is checked for tracker order. Other tests cover companion image
 * taps, plain video-URL ads and the on-disk video cache. A HighlanderServer, started anew for each
 * test, serves the documents, media and tracker paths and records every request, so paths() and
 * await() can tell which trackers fired and in what order. Playback runs under Robolectric with
 * ShadowMediaPlayer, and play() advances the main looper until each expected tracker arrives.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import highlander.HighlanderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VastVideoTest {

	final Application app = RuntimeEnvironment.getApplication();
	final DeviceInfo device = new DeviceInfo(app);
	HighlanderServer server;

	@Before
	public void start() throws Exception {
		server = new HighlanderServer().start();
		// VideoCacheFiles keeps static state, so it is reset here and every test starts with no
		// cache directory and file index 0.
		VideoCacheFiles.cacheDir = null;
		VideoCacheFiles.fileIndex = 0;
		// Every media source reports a 4000 ms duration to Robolectric's media player, so a
		// quarter of the clip is 1000 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
	}

	@After
	public void stop() {
		server.stop();
	}

	String vast(String ad) {
		return "<VAST version=\"4.0\"><Ad id=\"1\">" + ad + "</Ad></VAST>";
	}

	String tracking(String event, String path) {
		// CDATA keeps characters in a tracker URL, such as query separators, from being parsed as
		// XML.
		return "<Tracking event=\"" + event + "\"><![CDATA[" + server.url() + path + "]]></Tracking>";
	}

	/**
	 * Builds one InLine ad with an impression, a single linear creative carrying the given
	 * trackers, a click-through, and one progressive MP4 served at /video.mp4; extra is placed
	 * right after the Impression.
	 */
	String inline(String trackers, String extra) {
		return vast("<InLine><Impression>" + server.url() + "/imp</Impression>" + extra
				+ "<Creatives><Creative><Linear><TrackingEvents>" + trackers + "</TrackingEvents>"
				+ "<VideoClicks><ClickThrough>https://shop.example/</ClickThrough></VideoClicks><MediaFiles>"
				+ "<MediaFile delivery=\"progressive\" type=\"video/mp4\">" + server.url() + "/video.mp4</MediaFile>"
				+ "</MediaFiles></Linear></Creative></Creatives></InLine>");
	}

	VastAdController render(Map<String, String> params, AdListener2 listener) throws AdException {
		// Unwraps the VideoRenderer returned by the dispatcher to reach the controller the
		// assertions inspect.
		return (VastAdController) ((VideoRenderer) new RenderTypeDispatcher(device, 2).render(params, listener)).ad;
	}

	List<String> paths() {
		List<String> paths = new ArrayList<>();
		for (HighlanderServer.Request r : server.requests) {
			// Adds the query back after '?', so paths match tracker strings like
			// "/not-run?reason=3".
			paths.add(r.path + (r.query == null ? "" : "?" + r.query));
		}
		return paths;
	}

	void await(String path) throws InterruptedException {
		// Polls up to 100 times at 50 ms (5 s); on failure the message lists every path the server
		// saw.
		for (int i = 0; i < 100 && !paths().contains(path); i++) {
			Thread.sleep(50);
		}
		assertTrue(path + " in " + paths(), paths().contains(path));
	}

	@Test
	public void aWrappedVastIsReadWithEveryLevelsTrackersAndItsVerifications() throws Exception {
		String verification = "<AdVerifications><Verification vendor=\"meter.example\">"
				+ "<JavaScriptResource>https://meter.example/omid.js</JavaScriptResource>"
				+ "<VerificationParameters>id=7</VerificationParameters></Verification></AdVerifications>";
		server.serve("/inline.xml", inline(tracking("midpoint", "/q2"), verification));
		Map<String, String> params = new HashMap<>();
		params.put("VAST_BODY", vast("<Wrapper><Impression>" + server.url() + "/wrapper-imp</Impression><Creatives><Creative><Linear>"
				+ "<TrackingEvents>" + tracking("firstQuartile", "/q1") + "</TrackingEvents></Linear></Creative></Creatives>"
				+ "<VASTAdTagURI>" + server.url() + "/inline.xml</VASTAdTagURI></Wrapper>"));
		params.put("OMSDK_ENABLED", "true");

		VastAdController ad = render(params, null);

		// The media file URL becomes redirectUrl, and the click-through becomes the tag.
		assertEquals(server.url() + "/video.mp4", ad.redirectUrl);
		assertEquals("https://shop.example/", ad.vast.getTag());
		// Impressions from both the wrapper and inline levels are kept, wrapper first.
		assertEquals(Arrays.asList(server.url() + "/wrapper-imp", server.url() + "/imp"), ad.vast.getImpressionUrls());
		// The wrapper's firstQuartile tracker comes first among the percentage events, and the
		// inline midpoint second at fraction 0.5.
		assertEquals(server.url() + "/q1", ad.vast.getPercentageEvents().get(0).getName());
		assertEquals(0.5f, ad.vast.getPercentageEvents().get(1).fraction, 0);
		assertTrue(ad.omsdkEnabled);
		assertEquals("meter.example", ad.omSDKAdVerifications.get(0).vendorKey);
		assertEquals("https://meter.example/omid.js", ad.omSDKAdVerifications.get(0).getResourceUrl().toString());

		params.put("VAST_BODY", inline("", "<AdVerifications><Verification vendor=\"v\"><TrackingEvents>"
				+ tracking("verificationNotExecuted", "/not-run?reason=[REASON]") + "</TrackingEvents></Verification></AdVerifications>"));
		// With a verification that has no JavaScript resource, the flag comes back false and the
		// verificationNotExecuted tracker fires with its [REASON] macro replaced by 3.
		assertFalse(render(params, null).omsdkEnabled);
		await("/not-run?reason=3");

		// A wrapper whose ad tag points at an unserved path must make rendering throw
		// HighlanderException.
		params.put("VAST_BODY", vast("<Wrapper><VASTAdTagURI>" + server.url() + "/missing</VASTAdTagURI></Wrapper>"));
		try {
			render(params, null);
			throw new AssertionError("a wrapper that leads nowhere");
		} catch (HighlanderException expected) {
		}
	}

	/** Waits for the rendered ad's video, shows it (twice) and plays it, awaiting each tracker in turn. */
	List<String> play(HighlanderAd ad, String... trackers) throws Exception {
		AdRenderer renderer = HighlanderTest.renderer(ad);
		Looper main = Looper.getMainLooper();
		View video = null;
		// Waits up to 5 s for the video view to appear in the ad's view, idling the looper after
		// each sleep.
		for (int i = 0; i < 100 && video == null; i++) {
			Thread.sleep(50);
			shadowOf(main).idle();
			video = ((View) ad.context.getView()).findViewById(ViewIds.VIDEO_VIEW);
		}
		assertNotNull(video);
		// onReady is called twice, so later checks that the impression fires once also cover a
		// repeated show.
		renderer.onReady();
		renderer.onReady();
		for (String next : trackers) {
			// Advances up to 8 steps of 250 ms (2 s of looper time) per tracker before await's
			// real-time wait.
			for (int step = 0; step < 8 && !paths().contains(next); step++) {
				shadowOf(main).idleFor(Duration.ofMillis(250));
				Thread.sleep(20);
			}
			await(next);
		}
		List<String> order = new ArrayList<>(paths());
		// retainAll keeps only the expected trackers, in the order the server received them, so
		// the caller can compare firing order.
		order.retainAll(Arrays.asList(trackers));
		return order;
	}

	@Test
	public void aCachedVastVideoFiresItsImpressionOnceAndItsQuartilesInOrder() throws Exception {
		server.serve("/video.mp4", "frames").serve("/vast", inline(tracking("start", "/start") + tracking("firstQuartile", "/q1")
				+ tracking("midpoint", "/q2") + tracking("thirdQuartile", "/q3") + tracking("complete", "/done") + tracking("close", "/close"),
				"<AdVerifications><Verification vendor=\"m\"><JavaScriptResource>https://m.example/v.js</JavaScriptResource>"
						+ "</Verification></AdVerifications>"));
		// COMPLETE_URLS adds a completion pixel from the params, expected to fire after the
		// document's own complete tracker.
		HighlanderAd ad = HighlanderTest.load(server, "/vast", 2, "VAST_BODY", "COMPLETE_URLS", server.url() + "/param-done", "OMSDK_ENABLED", "true");
		server.serve("/", "ok");

		List<String> order = play(ad, "/start", "/q1", "/q2", "/q3", "/done", "/param-done");

		assertEquals(Arrays.asList("/start", "/q1", "/q2", "/q3", "/done", "/param-done"), order);
		// The server sees /schema, the document and then the media file first, so the video is
		// fetched before playback starts.
		assertEquals(Arrays.asList("/schema", "/vast", "/video.mp4"), paths().subList(0, 3));
		// The impression fires exactly once despite the two onReady calls.
		assertEquals(paths().toString(), 1, paths().stream().filter("/imp"::equals).count());
		assertEquals("true", ad.getPropertyStates().get("VIDEO_STARTED"));
		assertEquals("true", ad.getPropertyStates().get("VIDEO_DONE"));
		VastAdController controller = (VastAdController) ((VideoRenderer) HighlanderTest.renderer(ad)).ad;
		assertEquals(1, controller.adEvents.impressions);
		assertEquals(Arrays.asList("loaded", "complete"), controller.videoEvents.events);

		// Showing the listener after completion must fire the close tracker. The loop then waits
		// up to 5 s for adSession to clear before checking the video session is finished.
		ad.getListener().onShown();
		await("/close");
		for (int i = 0; i < 100 && controller.adSession != null; i++) {
			Thread.sleep(50);
		}
		assertTrue(controller.videoEvents.session.finished);
		assertEquals("true", ad.getPropertyStates().get("ON_DISMISSED"));
	}

	@Test
	public void aTapOnTheCompanionImageFiresItsClickTrackersAndOpensItsClickThrough() throws Exception {
		server.serve("/video.mp4", "frames").serve("/vast", inline(tracking("midpoint", "/q2") + tracking("complete", "/done"),
				"<CompanionAds><Companion><StaticResource>" + server.url() + "/card.png</StaticResource><CompanionClickThrough>https://card.example/</CompanionClickThrough>"
				+ "<CompanionClickTracking>" + server.url() + "/card-click</CompanionClickTracking></Companion></CompanionAds>"));
		HighlanderAd ad = HighlanderTest.load(server, "/vast", 2, "VAST_BODY", "COMPANION_AD_IMAGE", "true");
		server.serve("/", "ok");
		play(ad, "/q2", "/done");
		ViewGroup layout = ((VastAdController) ((VideoRenderer) HighlanderTest.renderer(ad)).ad).layout;
		View card = companionCard(layout);

		assertTrue(card instanceof ImageView && card.performClick());
		await("/card-click");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The click-through must open an activity with the companion's URL as its data.
		assertEquals("https://card.example/", shadowOf(app).getNextStartedActivity().getDataString());
	}

	/** Waits for the companion image that the played video leaves in its ad's layout. */
	View companionCard(ViewGroup layout) throws InterruptedException {
		View card = null;
		for (int i = 0; i < 100 && !(card instanceof ImageView); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			// The companion is taken as the last child of the layout's first child; the loop
			// retries until it is an ImageView, up to 5 s.
			ViewGroup container = (ViewGroup) layout.getChildAt(0);
			card = container.getChildAt(container.getChildCount() - 1);
		}
		return card;
	}

	@Test
	public void aTapOnACompanionWithNoClickThroughFiresItsTrackerAndLeavesTheLayoutAsItWas() throws Exception {
		server.serve("/video.mp4", "frames").serve("/vast", inline(tracking("midpoint", "/q2") + tracking("complete", "/done"),
				"<CompanionAds><Companion><StaticResource>" + server.url() + "/card.png</StaticResource>"
				+ "<CompanionClickTracking>" + server.url() + "/card-click</CompanionClickTracking></Companion></CompanionAds>")
				.replaceAll("<VideoClicks>.*</VideoClicks>", ""));
		HighlanderAd ad = HighlanderTest.load(server, "/vast", 2, "VAST_BODY", "COMPANION_AD_IMAGE", "true");
		server.serve("/", "ok");
		play(ad, "/q2", "/done");
		ViewGroup layout = ((VastAdController) ((VideoRenderer) HighlanderTest.renderer(ad)).ad).layout;
		View card = companionCard(layout);
		int children = layout.getChildCount();

		assertTrue(card instanceof ImageView && card.performClick());
		await("/card-click");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The tap must neither add nor remove children and must start no activity.
		assertEquals(children, layout.getChildCount());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aVideoUrlAdFiresItsProgressUrlsInOrderAsItPlays() throws Exception {
		server.serve("/clip.mp4", "frames");
		List<String> params = new ArrayList<>(Arrays.asList("video_src_url", server.url() + "/clip.mp4"));
		String[] keys = {"video_imp_url", "video_evt_url_prog_25", "video_evt_url_prog_50", "video_evt_url_prog_75", "video_evt_url_end"};
		// Trackers pair with keys index for index, from the impression through the 25, 50 and 75
		// percent marks to the end.
		String[] trackers = {"/vimp", "/p25", "/p50", "/p75", "/end"};
		for (int i = 0; i < keys.length; i++) {
			params.addAll(Arrays.asList(keys[i], server.url() + trackers[i]));
		}
		HighlanderAd ad = HighlanderTest.load(server, "/clip.mp4", 5, "CLIP", params.toArray(new String[0]));
		server.serve("/", "ok");

		// The trackers must fire in exactly the listed order as the clip plays.
		assertEquals(Arrays.asList(trackers), play(ad, trackers));
		assertEquals("true", ad.getPropertyStates().get("VIDEO_STARTED"));
	}

	@Test
	public void videosAreCachedUnderImdAdsVideosInAFixedNumberOfFiles() throws Exception {
		File dir = new File(app.getCacheDir(), "imd/ads/videos");
		dir.mkdirs();
		// A file already in the cache directory must be deleted once the cache files are created.
		File stale = new File(dir, "old");
		assertTrue(stale.createNewFile());
		server.serve("/a.mp4", "first").serve("/b.webm", "second").serve("/c.MP4", "third");

		// With a file count of 2, the third call wraps around to the first file name. An ".mp4"
		// suffix is kept, ".webm" gets none, and ".MP4" maps to the same ".mp4" file as the first
		// call.
		File one = VideoCacheFiles.createCacheFile(app, server.url() + "/a.mp4", 2);
		File two = VideoCacheFiles.createCacheFile(app, server.url() + "/b.webm", 2);
		File three = VideoCacheFiles.createCacheFile(app, server.url() + "/c.MP4", 2);

		String name = app.getPackageName() + "-video-cache-file-";
		assertFalse(stale.exists());
		assertEquals(new File(dir, name + "1.mp4"), one);
		assertEquals(new File(dir, name + "2"), two);
		assertEquals(one, three);
		// The reused file holds the third download's bytes, while the second file keeps its own.
		assertEquals("third", new String(Files.readAllBytes(three.toPath())));
		assertEquals("second", new String(Files.readAllBytes(two.toPath())));
	}
}
