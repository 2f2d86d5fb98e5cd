/*
 * Loads Google Mobile Ads' AdView and InterstitialAd for ad units that Placeholder.customEvents
 * maps to the WelreNexAdapter, with a placement key as the parameter. One AdListener records
 * callback names, and each test compares the list with an exact sequence after awaiting its last
 * event. Setup points the SDK at a local AdSdkServer and zeroes AlternatingAdLoader.adCount.
 * Teardown stops the engine and clears the custom-event map, so mappings do not carry into the
 * next test.
 */
package com.welrenex;

import static com.welrenex.engine.AdEngineTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import backend.AdSdkServer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.internal.Placeholder;
import com.welrenex.activities.InterstitialActivity;
import com.welrenex.android.WaitToShowViewHolder;
import com.welrenex.engine.AdEngineTest;
import com.welrenex.engine.CoreValues;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Google Mobile Ads loads an ad unit mapped to the SDK's adapter through it, and hears its ads' events as its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdMobMediationTest {

	final AdSdkServer server = new AdSdkServer();
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A copy-on-write list, so callbacks on other threads can append while the test thread polls
	 * it.
	 */
	final List<String> events = new CopyOnWriteArrayList<>();

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
		AlternatingAdLoader.adCount = 0;
	}

	@After
	public void stop() {
		AdEngineTest.stopEngine();
		Placeholder.customEvents.clear();
		server.stop();
	}

	final AdListener recorder = new AdListener() {
		public void onAdLoaded() {
			events.add("onAdLoaded");
		}

		public void onAdFailedToLoad(int errorCode) {
			events.add("onAdFailedToLoad " + errorCode);
		}

		public void onAdOpened() {
			events.add("onAdOpened");
		}

		public void onAdClicked() {
			events.add("onAdClicked");
		}

		public void onAdClosed() {
			events.add("onAdClosed");
		}
	};

	/** Maps the ad unit to the SDK's adapter as AdMob's custom event, with the placement key as its parameter. */
	static String mediate(String adUnit, String placement) {
		// The stored pair is the adapter's class name followed by the placement key; the unit id
		// is returned so it can be passed straight to setAdUnitId.
		Placeholder.customEvents.put(adUnit, new String[] {"com.welrenex.ads.mediation.adapter.WelreNexAdapter", placement});
		return adUnit;
	}

	InterstitialAd loadInterstitial(String placement) {
		InterstitialAd interstitial = new InterstitialAd(app);
		interstitial.setAdUnitId(mediate("unit-" + placement, placement));
		interstitial.setAdListener(recorder);
		interstitial.loadAd(new AdRequest.Builder().build());
		return interstitial;
	}

	@Test
	public void theMediationHearsTheSdkBannerAndInterstitial() throws Exception {
		// Demo mode is switched on here; no server config is registered for placement-b or
		// placement-i.
		CoreValues.demoMode = true;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdView banner = new AdView(activity);
		banner.setAdUnitId(mediate("unit-b", "placement-b"));
		banner.setAdSize(AdSize.BANNER);
		banner.setAdListener(recorder);
		banner.loadAd(new AdRequest.Builder().build());
		await(() -> events.contains("onAdLoaded"));
		// The banner is attached only after it has loaded; its first child is then cast to
		// WaitToShowViewHolder to fire a click through its ad manager.
		activity.setContentView(banner);
		((WaitToShowViewHolder) banner.getChildAt(0)).adManager.adClicked();
		await(() -> events.contains("onAdClicked"));
		assertEquals(List.of("onAdLoaded", "onAdClicked"), events);

		events.clear();
		// Zeroed again so the interstitial starts from the same count as the banner did.
		AlternatingAdLoader.adCount = 0;
		InterstitialAd interstitial = loadInterstitial("placement-i");
		await(() -> events.contains("onAdLoaded"));
		interstitial.show();
		// Builds InterstitialActivity from the intent that show() started, since Robolectric does
		// not launch it.
		InterstitialActivity shown = Robolectric.buildActivity(InterstitialActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		await(() -> events.contains("onAdOpened"));
		// Clicking the close button must produce onAdClosed after onAdOpened.
		shown.findViewById(ViewIds.CLOSE_BUTTON).performClick();
		await(() -> events.contains("onAdClosed"));
		assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), events);
	}

	@Test
	public void aPlacementWithoutAdsFailsToLoadWithNoFill() throws Exception {
		// Only this placement gets a server config; the load is expected to fail with error code 3
		// and no other event.
		server.config("placement-f", AdEngineTest.config(3));
		loadInterstitial("placement-f");
		await(() -> !events.isEmpty());
		assertEquals(List.of("onAdFailedToLoad 3"), events);
	}
}
