/*
 * Loads InMobi and Mintegral ads through the shared provider helper and checks which ad class each
 * spec and param set yields. That includes the failure classes for missing ids, unsupported specs
 * and empty params. Loads run on one background thread while the test thread keeps idling the main
 * looper, so work the networks post there can complete. Two tests show an interstitial and record
 * the callbacks it fires, in order, until the placeholder is closed.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welrenex.android.configuration.AdSpec;
import com.welrenex.android.context.module.inmobi.InMobiRefreshedNativeAd;
import com.welrenex.android_lib.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InMobiMintegralTest {

	/**
	 * INMOBI_PLACEMENT_ID is left open for each test to append the placement: 12 loads an ad,
	 * while 0 gives the unfilled classes.
	 */
	static final String INMOBI = "INMOBI_ACCOUNT_ID=acc;INMOBI_SLEEP_TIME=0;INMOBI_PLACEMENT_ID=";
	static final String MINTEGRAL = "MINTEGRAL_APPID=1;MINTEGRAL_APPKEY=k;MINTEGRAL_AD_UNIT_ID=u";

	/**
	 * One thread, so at most one load runs at a time, and the load helper waits on it alone.
	 */
	final ExecutorService executor = Executors.newSingleThreadExecutor();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final List<String> events = new ArrayList<>();

	@After
	public void stop() {
		executor.shutdownNow();
	}

	@Test
	public void inMobiLoadsEachSpecAndAnUnfilledPlacementHandsOn() throws Exception {
		AdManagerImpl2.attachToActivity(activity);
		// With an activity attached, placement 12 loads a different class per spec, and
		// NATIVE_MODE turns a video into a native ad.
		assertEquals(AdInstance3.class, inMobi(AdSpec.STATIC_BANNER, INMOBI + "12").getClass());
		assertEquals(InMobiRefreshedNativeAd.class, inMobi(AdSpec.VIDEO, INMOBI + "12;NATIVE_MODE=true").getClass());
		assertEquals(InMobiInterstitialAd.class, inMobi(AdSpec.STATIC_INTERSTITIAL, INMOBI + "12").getClass());

		// Placement 0 yields InMobiAdHandle for MREC but InMobiNotReadyAd for an interstitial.
		assertEquals(InMobiAdHandle.class, inMobi(AdSpec.STATIC_MREC, INMOBI + "0").getClass());
		assertEquals(InMobiNotReadyAd.class, inMobi(AdSpec.STATIC_INTERSTITIAL, INMOBI + "0").getClass());
		// Without a placement id the load yields ContentRegistrarB.
		assertEquals(ContentRegistrarB.class, inMobi(AdSpec.STATIC_BANNER, "INMOBI_ACCOUNT_ID=acc").getClass());
		// With no activity attached, the params that loaded a banner above yield
		// DelegatingCallbackA instead.
		AdManagerImpl2.attachToActivity(null);
		assertEquals(DelegatingCallbackA.class, inMobi(AdSpec.STATIC_BANNER, INMOBI + "12").getClass());
	}

	@Test
	public void aShownInMobiInterstitialReportsShownThenDismissed() throws Exception {
		AdManagerImpl2.attachToActivity(activity);
		// A VIDEO spec loads here as InMobiInterstitialAd.
		InMobiInterstitialAd ad = (InMobiInterstitialAd) inMobi(AdSpec.VIDEO, INMOBI + "12");
		ad.getTracker().setListener(new Recorder());
		ad.show(activity);
		// Runs the posted show, so onShown is recorded before the check.
		idle();
		assertEquals(Collections.singletonList("shown"), events);

		NetworkAdsTest.closePlaceholder();
		// Closing reports an unrewarded completion before the dismissal.
		assertEquals(Arrays.asList("shown", "completed false", "dismissed"), events);
	}

	@Test
	public void mintegralLoadsEachSpecAndMarksWhatItCannotLoad() throws Exception {
		MintegralAdapter.updateActivity(activity);
		AdInstance3 banner = (AdInstance3) mintegral(AdSpec.STATIC_BANNER, MINTEGRAL);
		assertEquals(NativeAdWrapper.class, mintegral(AdSpec.STATIC_MREC, MINTEGRAL).getClass());
		// NATIVE_MODE makes an interstitial load as NativeAdWrapper rather than
		// MintegralInterstitialAd.
		assertEquals(NativeAdWrapper.class, mintegral(AdSpec.STATIC_INTERSTITIAL, MINTEGRAL + ";NATIVE_MODE=true").getClass());
		assertEquals(MintegralInterstitialAd.class, mintegral(AdSpec.STATIC_INTERSTITIAL, MINTEGRAL).getClass());

		// Without MINTEGRAL_AD_UNIT_ID the load yields MissingAdUnitIdAd.
		assertEquals(MissingAdUnitIdAd.class, mintegral(AdSpec.STATIC_BANNER, "MINTEGRAL_APPID=1;MINTEGRAL_APPKEY=k").getClass());
		// STATIC_LEADERBOARD has no Mintegral ad, so the load yields UnsupportedSpecAd.
		assertEquals(UnsupportedSpecAd.class, mintegral(AdSpec.STATIC_LEADERBOARD, MINTEGRAL).getClass());
		// Empty params yield InvalidConfigAd.
		assertEquals(InvalidConfigAd.class, mintegral(AdSpec.STATIC_BANNER, "").getClass());

		banner.getLoadedParams().getAd().onImpression(AdPlacement.BANNER);
		View view = (View) banner.adView().getView();
		// The bound banner's title carries the ad unit id "u".
		assertEquals("Mintegral ad u", ((TextView) view.findViewById(R.id.mintegral_banner_tv_title)).getText().toString());
		view.findViewById(R.id.mintegral_banner_rl_root).performClick();
		assertEquals("true", banner.getPropertyStates().values.get("AD_CLICKED"));
	}

	@Test
	public void aShownMintegralRewardedVideoReportsShownCompletedAndDismissed() throws Exception {
		MintegralAdapter.updateActivity(activity);
		MintegralInterstitialAd ad = (MintegralInterstitialAd) mintegral(AdSpec.VIDEO, MINTEGRAL + ";REWARDED=true");
		ad.getTracker().setListener(new Recorder());
		ad.show(activity);
		idle();
		assertEquals(Collections.singletonList("shown"), events);

		closePlaceholder();
		// With REWARDED=true, closing reports an unrewarded completion twice before the dismissal.
		assertEquals(Arrays.asList("shown", "completed false", "completed false", "dismissed"), events);
	}

	EmptyMarker3 inMobi(AdSpec spec, String params) throws Exception {
		return load(NetworkAdsTest.provider(16, params, executor), spec);
	}

	EmptyMarker3 mintegral(AdSpec spec, String params) throws Exception {
		return load(NetworkAdsTest.provider(17, params, executor), spec);
	}

	/** Loads off the main thread, as the waterfall does, while the main looper runs the network. */
	EmptyMarker3 load(AdProvider provider, AdSpec spec) throws Exception {
		// The load runs on the single thread. The loop below idles the main looper every 5 ms
		// until the load is done, so a load that waits on main-thread work does not hang.
		Future<EmptyMarker3> result = executor.submit(() -> provider.loadAd(spec, Collections.emptyMap()));
		while (!result.isDone()) {
			idle();
			Thread.sleep(5);
		}
		// get rethrows any failure of the load wrapped in ExecutionException, which fails the
		// calling test.
		return result.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void closePlaceholder() {
		NetworkAdsTest.closePlaceholder();
	}

	/**
	 * Both interstitial tests use this recorder; each callback appends to the enclosing test's
	 * events list.
	 */
	class Recorder implements InMobiInterstitialAdapter.InterstitialCallback {
		public void onShown() {
			events.add("shown");
		}

		public void onVideoCompleted(boolean rewarded) {
			events.add("completed " + rewarded);
		}

		public void adClicked() {
			events.add("clicked");
		}

		public void adDismissed() {
			events.add("dismissed");
		}
	}
}
