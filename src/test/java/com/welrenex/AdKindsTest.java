/*
 * Every test loops over source type numbers and calls placement() for each one. That helper stops
 * the engine, registers a one-source config for the type and kind on the AdSdkServer, and starts a
 * fresh game activity. The HighlanderServer serves the schema, an HTML creative and a VAST
 * document with its video, so the sources load over local HTTP. Full-screen kinds go through
 * showAndBack, which loads the ad, shows it, builds InterstitialActivity from the started intent,
 * presses Back on host.Engine.front() and checks the order of the recorded events. The events list
 * is shared with the listener and cleared per placement.
 */
package com.welrenex;

import static com.welrenex.engine.AdEngineTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import backend.AdSdkServer;

import com.welrenex.activities.InterstitialActivity;
import com.welrenex.android.WelreNexBannerView;
import com.welrenex.android.WelreNexInterstitialAdManager;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.AdEngineTest;

import highlander.HighlanderServer;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Each source type's ad kinds (the README's table), loaded and shown through the SDK's public API
 * from a config of that type: banners in the banner view; interstitials and rewarded clips over
 * InterstitialActivity, closed by Back together with it; a kind a type does not offer fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdKindsTest {

	/** The parameters each type's provider reads. */
	static final Map<Integer, String> PARAMS = Map.ofEntries(
			Map.entry(11, "ADMOB_APP_ID=unit;REWARDED=true"),
			Map.entry(12, "MOPUB_AD_UNIT_ID=unit"),
			Map.entry(13, "APPLOVIN_SDK_KEY=key;APPLOVIN_ZONE_ID=zone"),
			Map.entry(14, "CHARTBOOST_APP_ID=app;CHARTBOOST_APP_SIGNATURE=sig"),
			Map.entry(15, "FLURRY_API_KEY=key;FLURRY_AD_SPACE=space"),
			Map.entry(16, "INMOBI_ACCOUNT_ID=acc;INMOBI_PLACEMENT_ID=12"),
			Map.entry(17, "MINTEGRAL_APPID=1;MINTEGRAL_APPKEY=k;MINTEGRAL_AD_UNIT_ID=u;REWARDED=true"),
			Map.entry(18, "VUNGLE_APP_ID=app1;VUNGLE_PLACEMENT_ID=p1"),
			Map.entry(19, "UNITY_GAMEID=42;UNITY_PLACEMENT_ID=video"),
			Map.entry(20, "IRONSOURCE_APP_KEY=key1;IRONSOURCE_INSTANCE_ID=0"),
			Map.entry(21, "HYPRMX_APP_ID=d1;HYPRMX_PLACEMENT_ID=p"),
			Map.entry(22, "ZPLAY_APP_KEY=app;ZPLAY_PLACEMENT_ID=unit"),
			Map.entry(23, "SMAATO_PUBLISHER=11;SMAATO_ADSPACE=22"),
			Map.entry(24, "MOBFOX_HASH=h1"),
			Map.entry(25, "AD_COLONY_APP_ID=app;AD_COLONY_ZONE_ID=zone"),
			Map.entry(26, "OGURY_API_KEY=k1;OGURY_AD_UNIT_ID=u1"),
			Map.entry(27, "TAPJOY_SDK_KEY=key;TAPJOY_PLACEMENT_NAME=video"),
			Map.entry(28, "STARTAPP_APP_ID=app"),
			Map.entry(29, "DEFAULT_SCHEMA=%s/schema"));

	/**
	 * Type numbers are the keys of PARAMS: INTERSTITIALS has all of them but 15, and REWARDED
	 * lacks 12, 15 and 16.
	 */
	static final int[] BANNERS = {11, 12, 13, 16, 17, 23, 24, 28, 29};
	static final int[] INTERSTITIALS = {11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
	/**
	 * In NOT_OFFERED below, the second number of a pair is an AdSpec ordinal; the failure test
	 * reads it with AdSpec.values().
	 */
	static final int[] REWARDED = {11, 13, 14, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
	/** Type and kind pairs that the type's provider does not offer. */
	static final int[][] NOT_OFFERED = {{12, 20}, {14, 2}, {15, 2}, {15, 4}, {15, 20}, {16, 20}, {18, 2}, {19, 2}, {20, 2}, {21, 2},
			{22, 2}, {25, 2}, {26, 2}, {27, 2}};

	final AdSdkServer server = new AdSdkServer();
	final HighlanderServer highlander = new HighlanderServer();
	final Application app = RuntimeEnvironment.getApplication();
	final EventRecorder listener = new EventRecorder();
	/**
	 * An alias of the recorder's own list, so clearing it here also clears what the listener
	 * records.
	 */
	final List<String> events = listener.events;
	Activity game;

	@Before
	public void start() throws Exception {
		// Starts the config server and publishes its address under the welrenex.url property
		// before any placement is built.
		System.setProperty("welrenex.url", server.start().url());
		// A template with three slots: the path under the highlander URL, the renderType, and the
		// placeholder name inside the defaults rule; for example, ("vast", 2, "VAST_BODY") points
		// at /vast with renderType 2.
		String page = "{\"url\":\"" + highlander.start().url() + "/%s\",\"renderType\":%d,\"redirect\":false,\"defaults\":"
				+ "{\"POST_REQUEST_IDENTIFIERS\":\"A\",\"A\":\"EXTRACT<-!X->%s<-!X-><-!X-><-!X-><-!X->${SOLICIT_RESPONSE}<-!X-><-!X-><-!X->0<-!X->0\"}}";
		// Both static kinds use the HTML page, and REWARDED_VIDEO uses the VAST page.
		highlander.serve("/schema", "{\"STATIC_BANNER\":" + String.format(page, "html", 4, "WEBVIEW_CONTENT")
				+ ",\"STATIC_INTERSTITIAL\":" + String.format(page, "html", 4, "WEBVIEW_CONTENT")
				+ ",\"REWARDED_VIDEO\":" + String.format(page, "vast", 2, "VAST_BODY") + "}", "Content-Type", "application/json");
		highlander.serve("/html", "<html><body>ad</body></html>", "Content-Type", "text/html");
		// The VAST's single media file points back at the same server's /video.mp4.
		highlander.serve("/vast", "<VAST version=\"4.0\"><Ad id=\"1\"><InLine><Creatives><Creative><Linear><MediaFiles>"
				+ "<MediaFile delivery=\"progressive\" type=\"video/mp4\">" + highlander.url() + "/video.mp4</MediaFile>"
				+ "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>", "Content-Type", "application/xml");
		highlander.serve("/video.mp4", "video", "Content-Type", "video/mp4");
		// Gives every played source a 1000 ms duration with no preparation delay, so the
		// pass(2000) in showAndBack outlasts the clip before Back is pressed.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void stop() {
		AdEngineTest.stopEngine();
		server.stop();
		highlander.stop();
	}

	/** A new placement whose one source is of this type, asked for this kind; the game's activity in front. */
	String placement(int type, AdSpec kind) {
		// Stops the engine left by the previous loop step, so each placement runs on a new one.
		AdEngineTest.stopEngine();
		System.setProperty("welrenex.url", server.url());
		events.clear();
		// The key is unique per type and kind; type 13 with ordinal 2 gives "placement-13-2".
		String key = "placement-" + type + "-" + kind.ordinal();
		// Swaps "id=high" in AdEngineTest's config for the type's PARAMS, with the highlander URL
		// filling the %s that only type 29 has, blanks "id=low", and puts the kind's ordinal in
		// place of "[4]".
		server.config(key, AdEngineTest.config(type).replace("id=high", String.format(PARAMS.get(type), highlander.url()))
				.replace("id=low", "").replace("[4]", "[" + kind.ordinal() + "]"));
		game = Robolectric.buildActivity(Activity.class).setup().get();
		return key;
	}

	/** Lets a moment pass (a played video runs on), so that late events show. */
	static void pass(long ms) throws InterruptedException {
		// Steps in 100 ms of looper time with 20 ms of real sleep, so worker threads can progress;
		// a partial step rounds up, and pass(250) runs three steps.
		for (long left = ms; left > 0; left -= 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/** Shows the type's full-screen ad of this kind over InterstitialActivity; the player presses Back on what is in front. */
	void showAndBack(int type, AdSpec kind) throws Exception {
		String key = placement(type, kind);
		WelreNexInterstitialAdManager manager = new WelreNexInterstitialAdManager(game, key, listener);
		manager.loadAd();
		// Waiting for "failed" as well ends the wait early on a failed load, and the showAd
		// assertion then reports the events.
		await(() -> manager.isAdLoaded() || events.contains("failed"));
		assertTrue(type + " " + events, manager.showAd());
		// Robolectric does not launch started activities itself, so the test builds
		// InterstitialActivity from the intent that showAd started.
		ActivityController<InterstitialActivity> shown = Robolectric.buildActivity(InterstitialActivity.class,
				shadowOf(app).getNextStartedActivity()).setup();
		await(() -> events.contains("impression"));
		pass(2000);
		// While the ad shows, the front view must not be the game's decor view.
		View front = host.Engine.front();
		assertNotSame(type + " shows behind", game.getWindow().getDecorView(), front);
		// Back is sent as a down and up pair to whatever view is in front.
		front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		pass(1500);
		await(() -> events.contains("dismissed"));
		pass(300);
		// Back must also finish InterstitialActivity; the controller then drives it through pause,
		// stop and destroy by hand.
		assertTrue(type + " stays open", shown.get().isFinishing());
		shown.pause().stop().destroy();
		assertSame(type + " leaves its ad", game.getWindow().getDecorView(), host.Engine.front());
		assertTrue(type + " " + events, events.indexOf("impression") < events.indexOf("dismissed"));
		// "dismissed" must be the last recorded event.
		assertEquals(type + " " + events, events.size() - 1, events.indexOf("dismissed"));
	}

	@Test
	public void eachTypesBannerShowsInTheBannerView() throws Exception {
		for (int type : BANNERS) {
			String key = placement(type, AdSpec.STATIC_BANNER);
			WelreNexBannerView banner = new WelreNexBannerView(game, key);
			banner.setAdEventsListener(listener);
			game.setContentView(banner);
			banner.loadAd();
			await(() -> events.contains("impression") || events.contains("failed"));
			// The extra 300 ms lets late events arrive, so the exact-list check below also catches
			// extras.
			pass(300);

			assertEquals(type + " " + events, List.of("loaded", "impression"), events);
			assertEquals(1, ((ViewGroup) banner.findViewById(LayoutIds.AD_HOST)).getChildCount());
			// A banner must stay in the game's window rather than go full screen.
			assertSame(type + " goes full screen", game.getWindow().getDecorView(), host.Engine.front());
		}
	}

	@Test
	public void eachTypesInterstitialShowsOverItsActivityAndClosesWithItOnBack() throws Exception {
		for (int type : INTERSTITIALS) {
			showAndBack(type, AdSpec.STATIC_INTERSTITIAL);
		}
	}

	@Test
	public void eachTypesRewardedClipWatchedToItsEndRewardsBeforeItsDismissal() throws Exception {
		for (int type : REWARDED) {
			showAndBack(type, AdSpec.REWARDED_VIDEO);
			// "completed false" must sit just before the final "dismissed", as in [...,
			// "impression", "completed false", "dismissed"].
			assertTrue(type + " " + events, events.indexOf("completed false") == events.size() - 2);
		}
	}

	@Test
	public void aKindATypeDoesNotOfferFailsItsLoad() throws Exception {
		for (int[] pair : NOT_OFFERED) {
			AdSpec kind = AdSpec.values()[pair[1]];
			String key = placement(pair[0], kind);
			// Banners load through a banner view; every other kind loads through the interstitial
			// manager.
			if (kind == AdSpec.STATIC_BANNER) {
				WelreNexBannerView banner = new WelreNexBannerView(game, key);
				banner.setAdEventsListener(listener);
				banner.loadAd();
			} else {
				new WelreNexInterstitialAdManager(game, key, listener).loadAd();
			}
			// Any first event ends the wait, and the list must then be exactly ["failed"].
			await(() -> !events.isEmpty());

			assertEquals(pair[0] + " " + kind, List.of("failed"), events);
		}
	}
}
