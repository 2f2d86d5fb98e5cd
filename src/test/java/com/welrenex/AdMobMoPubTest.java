/*
 * Drives the AdMob (type 11) and MoPub (type 12) providers directly through
 * NetworkAdsTest.provider. Each AdSpec is loaded on the test's single-thread executor while the
 * main looper is idled. The resulting EmptyMarker3 is cast to its concrete class to check clicks,
 * native view binding, the marker classes returned for bad configs, and the order of listener
 * events. Full-screen ads appear as a dialog, which the test finds with ShadowDialog and
 * dismisses. Teardown shuts the executor and clears both providers' static current activity, which
 * some tests set.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.mopub.common.MoPub;
import com.mopub.nativeads.StaticNativeAd;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.android.context.module.admob.AdMobRefreshedBannerAd;
import com.welrenex.android.context.module.mopub.MoPubRefreshedNativeAd;
import com.welrenex.android_lib.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdMobMoPubTest {

	/**
	 * A single thread, so loads within a test run one after another.
	 */
	final ExecutorService executor = Executors.newSingleThreadExecutor();
	final List<String> events = new ArrayList<>();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@After
	public void stop() {
		executor.shutdownNow();
		AdMobProvider.setCurrentActivity(null);
		MoPubAdProvider.setCurrentActivity(null);
	}

	@Test
	public void adMobBannerLoadsAndRecordsItsClick() throws Exception {
		AdMobRefreshedBannerAd ad = (AdMobRefreshedBannerAd) load(admob("ADMOB_APP_ID=unit"), AdSpec.STATIC_BANNER);
		((ViewGroup) ((AdViewWrapper) ad.adView()).getView()).getChildAt(0).performClick();
		assertEquals("true", ad.getPropertyStates().get("AD_CLICKED"));
	}

	@Test
	public void adMobWithoutAnIdOrWithABadSizeGivesAMarker() throws Exception {
		// A config without ADMOB_APP_ID gives MissingAppIdAd, and a non-numeric AD_WIDTH on a
		// native load gives InvalidConfigAd.
		assertEquals(MissingAppIdAd.class, load(admob("TEST=1"), AdSpec.STATIC_BANNER).getClass());
		assertEquals(InvalidConfigAd.class, load(admob("ADMOB_APP_ID=unit;AD_WIDTH=x"), AdSpec.NATIVE).getClass());
	}

	@Test
	public void adMobNativeAdBindsTheInstallViewWhenItStarts() throws Exception {
		AdMobRefreshedBannerAd ad = (AdMobRefreshedBannerAd) load(admob("ADMOB_APP_ID=unit;NATIVE_MODE=true"), AdSpec.NATIVE);
		assertTrue(ad.getNativeAd() instanceof NativeAppInstallAd);
		// Fires the native ad's impression, then idles the main looper before reading the bound
		// view.
		ad.getLoadedParams().getAd().onImpression(AdPlacement.INTERSTITIAL);
		idle();
		ViewGroup container = (ViewGroup) ((AdViewWrapper) ad.adView()).getView();
		TextView headline = container.getChildAt(0).findViewById(R.id.appinstall_headline);
		assertEquals("Placeholder ad", headline.getText().toString());
	}

	@Test
	public void adMobInterstitialReportsClickAndCloseToItsListener() throws Exception {
		AdMobAd ad = (AdMobAd) load(admob("ADMOB_APP_ID=unit"), AdSpec.STATIC_INTERSTITIAL);
		ad.getTracker().setListener(rewardListener());
		showAndClose(ad, true);
		// With a click, the sequence is clicked, then "skipped true", then dismissed.
		assertEquals(List.of("clicked", "skipped true", "dismissed"), events);
	}

	@Test
	public void adMobRewardedVideoLoadsWithTheActivityAndRewardsOnClose() throws Exception {
		// Sets the provider's current activity before loading the rewarded video.
		AdMobProvider.setCurrentActivity(activity);
		AdMobAd ad = (AdMobAd) load(admob("ADMOB_APP_ID=unit;REWARDED=true"), AdSpec.REWARDED_VIDEO);
		ad.getTracker().setListener(rewardListener());
		showAndClose(ad, false);
		assertEquals(List.of("skipped false", "dismissed"), events);
	}

	@Test
	public void moPubBannerLoadsAndRecordsItsClick() throws Exception {
		NonActivityExpiringAd ad = (NonActivityExpiringAd) load(mopub("MOPUB_AD_UNIT_ID=unit"), AdSpec.STATIC_BANNER);
		((ViewGroup) ((AdViewWrapper) ad.adView()).getView()).getChildAt(0).performClick();
		assertEquals("true", ad.getPropertyStates().get("AD_CLICKED"));
	}

	@Test
	public void moPubWithoutAnIdOrAnActivityGivesAMarker() throws Exception {
		assertEquals(MoPubAdProviderHandle.class, load(mopub("TEST=1"), AdSpec.STATIC_BANNER).getClass());
		// Without setCurrentActivity, a MoPub interstitial load returns NoActivityAd; the show
		// tests below set the activity first.
		assertEquals(NoActivityAd.class, load(mopub("MOPUB_AD_UNIT_ID=unit"), AdSpec.STATIC_INTERSTITIAL).getClass());
	}

	@Test
	public void moPubNativeAdLoads() throws Exception {
		MoPubRefreshedNativeAd ad = (MoPubRefreshedNativeAd) load(mopub("MOPUB_AD_UNIT_ID=unit"), AdSpec.NATIVE);
		assertTrue(ad.getMoPubNativeAd().getBaseNativeAd() instanceof StaticNativeAd);
	}

	@Test
	public void moPubInterstitialReportsShownAndDismissedToItsListener() throws Exception {
		MoPubAdProvider.setCurrentActivity(activity);
		AdInstance2 ad = (AdInstance2) load(mopub("MOPUB_AD_UNIT_ID=unit"), AdSpec.STATIC_INTERSTITIAL);
		ad.getTracker().setListener(moPubListener);
		ad.show(activity);
		idle();
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals(List.of("shown", "dismissed"), events);
	}

	@Test
	public void moPubRewardedVideoReportsShownRewardAndDismissedToItsListener() throws Exception {
		MoPubAdProvider.setCurrentActivity(activity);
		// The SDK starts MoPub once a process, with the activity of that time: here, this one.
		MoPub.initializeSdk(activity, null, null);
		AdInstance2 ad = (AdInstance2) load(mopub("MOPUB_AD_UNIT_ID=unit"), AdSpec.VIDEO);
		ad.getTracker().setListener(moPubListener);
		ad.show(activity);
		idle();
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		// The rewarded session reports completion twice, false then true, between shown and
		// dismissed.
		assertEquals(List.of("shown", "completed false", "completed true", "dismissed"), events);
	}

	final AdLoader3.Listener moPubListener = new AdLoader3.Listener() {
		public void adClicked() {
			events.add("clicked");
		}

		public void adDismissed() {
			events.add("dismissed");
		}

		public void onShown() {
			events.add("shown");
		}

		public void onVideoCompleted(boolean skipped) {
			events.add("completed " + skipped);
		}
	};

	/**
	 * Idles after show so the dialog exists, clicks the first child of its content view when
	 * asked, then dismisses and idles again so the close callbacks run.
	 */
	void showAndClose(AdMobAd ad, boolean click) {
		ad.show(activity);
		idle();
		Dialog placeholder = ShadowDialog.getLatestDialog();
		if (click) {
			((ViewGroup) placeholder.findViewById(android.R.id.content)).getChildAt(0).performClick();
		}
		placeholder.dismiss();
		idle();
	}

	AdMobSession.RewardListener rewardListener() {
		return new AdMobSession.RewardListener() {
			public void adClicked() {
				events.add("clicked");
			}

			public void adDismissed() {
				events.add("dismissed");
			}

			public void videoCompleted(boolean skipped) {
				events.add("skipped " + skipped);
			}
		};
	}

	AdProvider admob(String params) {
		return NetworkAdsTest.provider(11, params, executor);
	}

	AdProvider mopub(String params) {
		return NetworkAdsTest.provider(12, params, executor);
	}

	/** Loads as the waterfall does, on a worker thread, while the main looper runs. */
	EmptyMarker3 load(final AdProvider provider, final AdSpec spec) throws Exception {
		// Polls at most 500 times with 10 ms sleeps, about 5 s of idling; after that get() blocks
		// without idling the looper.
		Future<EmptyMarker3> result = executor.submit(() -> provider.loadAd(spec, Collections.<String, String>emptyMap()));
		for (int i = 0; i < 500 && !result.isDone(); i++) {
			idle();
			Thread.sleep(10);
		}
		return result.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
