/*
 * Runs the public API as an app would. WelreNexBannerView and WelreNexInterstitialAdManager load
 * ads for named placements from a local AdSdkServer, and an anonymous AdEventsListener appends
 * each callback's name to events. Most tests turn on CoreValues.demoMode and use bundled demo ads;
 * the others configure placements with AdEngineTest.config, some with network keys added. A shown
 * interstitial is brought up by building InterstitialActivity from the intent the manager started.
 * The server's logged requests let one test read the event-log posts, and stop resets the engine
 * so each test starts a new one.
 */
package com.welrenex.android;

import static com.welrenex.engine.AdEngineTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import backend.AdSdkServer;

import com.welrenex.AlternatingAdLoader;
import com.welrenex.HighlanderProviderFactory;
import com.welrenex.LayoutIds;
import com.welrenex.MoPubCustomEventTest;
import com.welrenex.NetworkAdsTest;
import com.welrenex.ViewIds;
import com.welrenex.activities.InterstitialActivity;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.AdEngineTest;
import com.welrenex.engine.CoreValues;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The jobs an app drives through the public API, with the bundled demo ads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WelreNexTest {

	final AdSdkServer server = new AdSdkServer();
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A copy-on-write list lets callbacks arriving on other threads append while await conditions
	 * read it.
	 */
	final List<String> events = new CopyOnWriteArrayList<>();
	final AdEventsListener listener = new AdEventsListener() {
		public void adLoaded() {
			events.add("loaded");
		}

		public void adFailedToLoad() {
			events.add("failed");
		}

		public void adImpression() {
			events.add("impression");
		}

		public void adClicked() {
			events.add("clicked");
		}

		public void adDismissed() {
			events.add("dismissed");
		}

		// Video callbacks are not recorded, so the expected lists below hold only the five ad
		// events.
		public void videoStarted() {
		}

		public void videoCompleted(boolean skipped) {
		}
	};

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
		// Resets a static counter that would otherwise carry over from earlier tests in the same
		// process.
		AlternatingAdLoader.adCount = 0;
	}

	@After
	public void stop() {
		AdEngineTest.stopEngine();
		server.stop();
	}

	@Test
	public void aBannerShowsTheLoadedDemoAdInItsView() throws Exception {
		CoreValues.demoMode = true;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WelreNexBannerView banner = new WelreNexBannerView(activity, "placement-b");
		banner.setAdEventsListener(listener);
		activity.setContentView(banner);

		banner.loadAd();
		await(() -> events.contains("impression"));

		assertEquals(List.of("loaded", "impression"), events);
		// One child under the ad host means the loaded ad view was attached.
		assertEquals(1, ((ViewGroup) banner.findViewById(LayoutIds.AD_HOST)).getChildCount());
	}

	@Test
	public void aBannersLoadImpressionAndClickGoUpToTheServersEventLogUnderItsKey() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Only the high source is usable: it carries a network hash and the static banner ordinal,
		// while the low source's params are emptied.
		server.config("banner-l", AdEngineTest.config(24).replace("id=high", "MOBFOX_HASH=h1").replace("id=low", "")
				.replace("[4]", "[" + AdSpec.STATIC_BANNER.ordinal() + "]"));
		WelreNexBannerView banner = new WelreNexBannerView(activity, "banner-l");
		activity.setContentView(banner);
		banner.loadAd();
		// Retries until clickAd returns true, since the ad view exists only after loading.
		await(() -> MoPubCustomEventTest.clickAd(banner.findViewById(LayoutIds.AD_HOST)));
		// Waits for an event-log post containing type 29. The check below then looks across the
		// same posts for the placement key and types 1 and 18.
		await(() -> logs().contains("\"type\":29,"));

		String logs = logs();
		assertTrue(logs, logs.contains("\"key\":\"banner-l\"") && logs.contains("\"type\":1,") && logs.contains("\"type\":18,"));
	}

	String logs() {
		// Every POST to /logevent the server received, joined one per line.
		return server.requests.stream().filter(r -> r.startsWith("POST /logevent")).collect(Collectors.joining("\n"));
	}

	@Test
	public void anInterstitialShowsInItsActivityUntilClosed() throws Exception {
		CoreValues.demoMode = true;
		WelreNexInterstitialAdManager manager = new WelreNexInterstitialAdManager(app, "placement-i", listener);
		manager.loadAd();
		await(() -> manager.isAdLoaded());
		assertTrue(manager.showAd());
		// A second showAd fails because the one loaded ad was already handed out.
		assertFalse(manager.showAd());

		ActivityController<InterstitialActivity> shown = Robolectric.buildActivity(InterstitialActivity.class,
				shadowOf(app).getNextStartedActivity()).setup();
		await(() -> events.contains("impression"));
		assertEquals(1, ((ViewGroup) shown.get().findViewById(LayoutIds.AD_HOST)).getChildCount());

		// Right after the click, the dismissal is already recorded and the activity is finishing.
		shown.get().findViewById(ViewIds.CLOSE_BUTTON).performClick();
		assertEquals(List.of("loaded", "impression", "dismissed"), events);
		assertTrue(shown.get().isFinishing());
	}

	@Test
	public void twoInterstitialsShownOneAfterTheOtherEachShowInTheirOwnActivity() throws Exception {
		CoreValues.demoMode = true;
		WelreNexInterstitialAdManager first = new WelreNexInterstitialAdManager(app, "placement-1", listener);
		WelreNexInterstitialAdManager second = new WelreNexInterstitialAdManager(app, "placement-2", listener);
		first.loadAd();
		second.loadAd();
		await(() -> first.isAdLoaded() && second.isAdLoaded());
		// Both ads are shown before either activity exists, so two intents are queued and taken in
		// order below.
		assertTrue(first.showAd() && second.showAd());

		Robolectric.buildActivity(InterstitialActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		await(() -> events.contains("impression"));
		// Clearing after the first impression leaves only the second activity's events for the
		// check below.
		events.clear();
		InterstitialActivity shown = Robolectric.buildActivity(InterstitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertFalse(shown.isFinishing());
		await(() -> events.contains("impression"));
		assertEquals(List.of("impression"), events);
	}

	@Test
	public void aPlacementWithoutAnyAdReachesAdFailedToLoad() throws Exception {
		// Both sources share type 3. The only callback expected is a failure, and the manager
		// keeps no ad.
		server.config("placement-f", AdEngineTest.config(3));
		WelreNexInterstitialAdManager manager = new WelreNexInterstitialAdManager(app, "placement-f", listener);
		manager.loadAd();
		await(() -> !events.isEmpty());

		assertEquals(List.of("failed"), events);
		assertFalse(manager.isAdLoaded());
		assertEquals(null, WelreNexInterstitialAdManager.getInterstitialAd(manager));
	}

	@Test
	public void aWaterfallFallsThroughASourceTypeWithoutAModuleToTheNext() throws Exception {
		// Type 99 sits in the first-tried source and type 10 in the second. A lone loaded event
		// shows the load moved on to the second source.
		server.config("placement-w", AdEngineTest.config(99, 10));
		WelreNexInterstitialAdManager manager = new WelreNexInterstitialAdManager(app, "placement-w", listener);
		manager.loadAd();
		await(() -> !events.isEmpty());

		assertEquals(List.of("loaded"), events);
	}

	@Test
	public void aNetworkInterstitialGetsTheAppsActivityShowsThroughItsSdkAndTheListenerHearsItsEvents() throws Exception {
		// Clears any activity the factory was given earlier, so none carries over into this test.
		HighlanderProviderFactory.notifyActivity(null);
		server.config("placement-n", AdEngineTest.config(20).replace("id=high", "IRONSOURCE_APP_KEY=key1").replace("id=low", ""));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WelreNexInterstitialAdManager manager = new WelreNexInterstitialAdManager(activity, "placement-n", listener);
		manager.loadAd();
		await(() -> manager.isAdLoaded());
		assertTrue(manager.showAd());
		InterstitialActivity shown = Robolectric.buildActivity(InterstitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		await(() -> events.contains("impression"));

		// Closing the network's placeholder ends the ad and finishes the hosting activity.
		NetworkAdsTest.closePlaceholder();
		await(() -> events.contains("dismissed"));
		assertTrue(shown.isFinishing());
		// Pressing back after dismissal adds no callback, so the list stays at three events.
		shown.onBackPressed();
		assertEquals(List.of("loaded", "impression", "dismissed"), events);
	}
}
