/*
 * Drives one network adapter through NetworkAdsTest.provider, loading on a worker thread while the
 * test pumps the main looper. Without an attached activity, an interstitial load must return
 * NoActivityAd. A shown interstitial must report its result and dismissal, and a clicked banner
 * must set AD_CLICKED. The last assertions check which class each bad set of ids produces.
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmaatoTest {

	final ExecutorService executor = Executors.newCachedThreadPool();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final List<String> events = new ArrayList<>();

	@After
	public void stop() {
		// Clears the static activity so the next test starts without one, as its first assertion
		// requires.
		AdManagerImpl.attachActivity(null);
		executor.shutdownNow();
	}

	/** Loads off the main thread while the main looper delivers Smaato's callbacks. */
	EmptyMarker3 smaato(String params, AdSpec spec) throws Exception {
		final AdProvider provider = NetworkAdsTest.provider(23, "SMAATO_SLEEP_TIME=0;" + params, executor);
		Future<EmptyMarker3> result = executor.submit(() -> provider.loadAd(spec, new HashMap<String, String>()));
		// Polls for up to 10 s of wall time; the 1 ms get afterwards throws TimeoutException if
		// the load is still running.
		long end = System.currentTimeMillis() + 10000;
		while (!result.isDone() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		return result.get(1, TimeUnit.MILLISECONDS);
	}

	@Test
	public void smaatoLoadsInterstitialsAndBannersForwardsTheirEventsAndHandsOnFailures() throws Exception {
		String ids = "SMAATO_PUBLISHER=11;SMAATO_ADSPACE=22";
		// This load runs before attachActivity, so no activity is available yet.
		assertTrue(smaato(ids, AdSpec.STATIC_INTERSTITIAL) instanceof NoActivityAd);
		AdManagerImpl.attachActivity(activity);

		SmaatoAd interstitial = (SmaatoAd) smaato(ids, AdSpec.VIDEO);
		interstitial.getTracker().setListener(new InterstitialWrapper.AdListener2() {
			public void adClicked() { events.add("clicked"); }
			public void adDismissed() { events.add("dismissed"); }
			public void onAdFinished() { events.add("finished"); }
			public void onAdFinishedWithResult(boolean ok) { events.add("result " + ok); }
		});
		interstitial.show(activity);
		shadowOf(Looper.getMainLooper()).idle();
		// The shown interstitial is taken as the latest dialog; dismissing it drives the close
		// path.
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		// Only a true result and the dismissal are reported; neither a click nor onAdFinished
		// arrives.
		assertEquals("[result true, dismissed]", events.toString());

		NonActivityExpiringAd banner = (NonActivityExpiringAd) smaato(ids, AdSpec.STATIC_BANNER);
		((android.view.View) banner.adView().getView()).performClick();
		// Clicking the banner's view records AD_CLICKED as "true" in its property states.
		assertEquals("true", banner.getPropertyStates().get("AD_CLICKED"));

		assertTrue(smaato(ids + ";NATIVE_MODE=true", AdSpec.NATIVE) instanceof AdContainer);
		// With publisher 0, an interstitial fails with LoadFailedAd while a banner comes back as
		// ListenerBridge2.
		assertTrue(smaato("SMAATO_PUBLISHER=0;SMAATO_ADSPACE=22", AdSpec.STATIC_INTERSTITIAL) instanceof LoadFailedAd);
		assertTrue(smaato("SMAATO_PUBLISHER=0;SMAATO_ADSPACE=22", AdSpec.STATIC_BANNER) instanceof ListenerBridge2);
		// A missing ad space gives MissingAppIdAd.
		assertTrue(smaato("SMAATO_PUBLISHER=11", AdSpec.STATIC_BANNER) instanceof MissingAppIdAd);
	}
}
