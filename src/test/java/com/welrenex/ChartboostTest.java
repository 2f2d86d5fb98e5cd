/*
 * Loads Chartboost ads through the shared provider helper under Robolectric. Once a cached video
 * is shown on its impression, it must report ready, a successful result and dismissal, in that
 * order, to the listener the test installs. The test also checks the ad type a load returns for an
 * interstitial spec and for params without the app id. The activity registered with
 * ChartboostAdFactory is cleared after the test, so later tests start without one.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welrenex.android.configuration.AdSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartboostTest {

	/**
	 * Copy-on-write list, so listener calls from other threads can add entries while the test
	 * thread reads them.
	 */
	final List<String> heard = new CopyOnWriteArrayList<>();

	AdProvider provider(String params) {
		return NetworkAdsTest.provider(14, params, AppLovinTest.executor);
	}

	@After
	public void stop() {
		ChartboostAdFactory.setActivity(null);
	}

	@Test
	public void aCachedVideoShowsOnItsImpressionAndReportsItsResult() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ChartboostAdFactory.setActivity(activity);
		// Params are semicolon-separated NAME=value pairs.
		String ids = "CHARTBOOST_APP_ID=app;CHARTBOOST_APP_SIGNATURE=sig";
		LoadedAd3 ad = (LoadedAd3) AppLovinTest.load(provider(ids), AdSpec.VIDEO);
		ad.getLoader().listener = new InterstitialController.Listener() {
			public void onReady() { heard.add("ready"); }
			public void onResult(boolean success) { heard.add("result " + success); }
			public void adClicked() { heard.add("clicked"); }
			public void adDismissed() { heard.add("dismissed"); }
		};

		ad.getLoadedParams().getAd().onImpression(AdPlacement.INTERSTITIAL);
		// Runs the work the impression posted to the main looper, so the ad is on screen before
		// the click.
		shadowOf(Looper.getMainLooper()).idle();
		// Clicking the placeholder view closes the shown ad, which produces the dismissed event.
		AppLovinTest.placeholder(activity).performClick();

		// Only the first three events are compared, so any events after them do not affect the
		// test.
		assertEquals(Arrays.asList("ready", "result true", "dismissed"), heard.subList(0, 3));
		assertTrue(AppLovinTest.load(provider(ids), AdSpec.STATIC_INTERSTITIAL) instanceof LoadedAd3);
		// Without CHARTBOOST_APP_ID the load yields MissingAppIdAd instead of a loaded ad.
		assertTrue(AppLovinTest.load(provider("CHARTBOOST_APP_SIGNATURE=sig"), AdSpec.VIDEO) instanceof MissingAppIdAd);
	}
}
