/*
 * Loads ads from two network providers, source types 24 and 26, built by NetworkAdsTest.provider,
 * and checks which ad class each params string and spec yields. Ads that load are then shown and
 * their recorded callbacks compared as one string. Loads run on the executor through load while
 * the test thread idles the main looper. Each test first loads before any activity is registered
 * and expects a different result class, then registers the activity through a static setter.
 * stop() resets both setters so the activity does not reach later tests.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.welrenex.android.configuration.AdSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobfoxOguryTest {

	final ExecutorService executor = Executors.newCachedThreadPool();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final List<String> events = new ArrayList<>();

	@After
	public void stop() {
		AdSdkFacade.attachActivity(null);
		OguryAdProvider.updateActivity(null);
		executor.shutdownNow();
	}

	/** Runs a blocking load off the main thread while the main looper delivers the network's callbacks. */
	<T> T load(Callable<T> load) throws Exception {
		Future<T> result = executor.submit(load);
		// Waits at most 10 seconds, idling the main looper every 5 ms so its queued callbacks run.
		long end = System.currentTimeMillis() + 10000;
		while (!result.isDone() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// If the load is still running after the deadline, get times out and the test fails
		// instead of hanging. An exception thrown by the load surfaces wrapped in an
		// ExecutionException.
		return result.get(1, TimeUnit.MILLISECONDS);
	}

	EmptyMarker3 mobfox(String params, AdSpec spec) throws Exception {
		final AdProvider provider = NetworkAdsTest.provider(24, params, executor);
		return load(() -> provider.loadAd(spec, new HashMap<String, String>()));
	}

	@Test
	public void mobfoxLoadsEachSpecForwardsItsEventsAndHandsOnFailures() throws Exception {
		// Before an activity is attached, the interstitial load yields a ComponentHolder rather
		// than an AdRequestWithLoader.
		assertTrue(mobfox("MOBFOX_HASH=h1", AdSpec.STATIC_INTERSTITIAL) instanceof ComponentHolder);
		AdSdkFacade.attachActivity(activity);

		AdRequestWithLoader interstitial = (AdRequestWithLoader) mobfox("MOBFOX_HASH=h1", AdSpec.STATIC_INTERSTITIAL);
		interstitial.getLoader().setListener(new CustomInterstitialAd.AdCallback() {
			public void onLoaded() { events.add("shown"); }
			public void onCompleted(boolean completed) { events.add("completed " + completed); }
			public void adClicked() { events.add("clicked"); }
			public void adDismissed() { events.add("dismissed"); }
		});
		// The ad is shown in a dialog. The first child of the dialog's content view is clicked,
		// and then the dialog is dismissed.
		interstitial.notifyActivity(activity);
		shadowOf(Looper.getMainLooper()).idle();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		// This one show is expected to yield five callbacks in this order, including two completed
		// calls, false and then true.
		assertEquals("[shown, clicked, completed false, completed true, dismissed]", events.toString());

		NonActivityExpiringAd banner = (NonActivityExpiringAd) mobfox("MOBFOX_HASH=h1", AdSpec.STATIC_BANNER);
		// The impression is reported before the click, and afterwards the ad's property states
		// record AD_CLICKED as true.
		banner.getLoadedParams().getAd().onImpression(AdPlacement.BANNER);
		((ViewGroup) banner.adView().getView()).getChildAt(0).performClick();
		assertEquals("true", banner.getPropertyStates().get("AD_CLICKED"));

		MobfoxNativeAdWrapper nativeAd = (MobfoxNativeAdWrapper) mobfox("MOBFOX_HASH=h1;NATIVE_MODE=true", AdSpec.NATIVE);
		assertTrue(nativeAd.getMfxNative() != null);

		// Without MOBFOX_HASH each spec fails with its own result class.
		// SKIP_VERSIONS_LESS_THAN=99 yields VersionTooLowHolder even when a hash is given.
		assertTrue(mobfox("NATIVE_MODE=false", AdSpec.STATIC_INTERSTITIAL) instanceof LoadFailedAd);
		assertTrue(mobfox("NATIVE_MODE=false", AdSpec.STATIC_BANNER) instanceof ConfigHolder22);
		assertTrue(mobfox("NATIVE_MODE=true", AdSpec.NATIVE) instanceof NativeLoadFailedTask);
		assertTrue(mobfox("MOBFOX_HASH=h1;SKIP_VERSIONS_LESS_THAN=99", AdSpec.STATIC_BANNER) instanceof VersionTooLowHolder);
	}

	EmptyMarker3 ogury(String params, AdSpec spec) throws Exception {
		final AdProvider provider = NetworkAdsTest.provider(26, params, executor);
		return load(() -> provider.loadAd(spec, new HashMap<String, String>()));
	}

	/**
	 * Sets a listener on the ad's tracker, shows the ad and clicks the most recently added window
	 * view. The looper is idled after each step so the callbacks land in events.
	 */
	void showAndClose(OguryAd ad) {
		ad.getTracker().setListener(new AdDisplay.DismissCallback() {
			public void onStarted() { events.add("started"); }
			public void onVideoCompleted(boolean skipped) { events.add("completed " + skipped); }
			public void adDismissed() { events.add("dismissed"); }
		});
		ad.show(activity);
		shadowOf(Looper.getMainLooper()).idle();
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		windows.get(windows.size() - 1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void oguryLoadsInterstitialsAndRewardedVideosForwardsTheirEventsAndHandsOnFailures() throws Exception {
		String ids = "OGURY_API_KEY=k1;OGURY_AD_UNIT_ID=u1";
		// Before updateActivity, the interstitial load returns NoActivityAd.
		assertTrue(ogury(ids, AdSpec.STATIC_INTERSTITIAL) instanceof NoActivityAd);
		OguryAdProvider.updateActivity(activity);

		showAndClose((OguryAd) ogury(ids, AdSpec.STATIC_INTERSTITIAL));
		showAndClose((OguryAd) ogury(ids, AdSpec.VIDEO));
		// Both shows report started and dismissed. The completed flag is true for the interstitial
		// and false for the video.
		assertEquals("[started, completed true, dismissed, started, completed false, dismissed]", events.toString());

		// A missing ad unit id, a missing API key and a banner spec each yield their own failure
		// class.
		assertTrue(ogury("OGURY_API_KEY=k1", AdSpec.STATIC_INTERSTITIAL) instanceof LoadFailedAd);
		assertTrue(ogury("OGURY_AD_UNIT_ID=u1", AdSpec.REWARDED_VIDEO) instanceof MissingAppIdAd);
		assertTrue(ogury(ids, AdSpec.STATIC_BANNER) instanceof ErrorAd);
	}
}
