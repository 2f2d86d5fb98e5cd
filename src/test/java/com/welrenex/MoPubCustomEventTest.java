/*
 * Checks that MoPub loads ad units through the SDK's custom events, against a local ad server.
 * mediate registers a unit in the static Placeholder.customEvents map, MoPub loads that unit, and
 * the listener methods append to one ordered events list that each test compares whole. The banner
 * test loads and clicks a banner, then expects a no-fill for a second placement. The rewarded test
 * follows a video from load through show and reward to close. A unit must be mapped before it is
 * loaded, and stop() clears the map and stops the engine so nothing carries into the next test.
 */
package com.welrenex;

import static com.welrenex.engine.AdEngineTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import backend.AdSdkServer;

import com.google.android.gms.ads.internal.Placeholder;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.welrenex.activities.InterstitialActivity;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.AdEngineTest;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MoPub loads an ad unit mapped to one of the SDK's custom events through it, and hears its ads' events as the unit's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoPubCustomEventTest {

	final AdSdkServer server = new AdSdkServer();
	/**
	 * Thread-safe because callbacks may append while the test thread polls it through await.
	 */
	final List<String> events = new CopyOnWriteArrayList<>();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
	}

	@After
	public void stop() {
		AdEngineTest.stopEngine();
		// customEvents is static, so without this the mappings from one test would reach the next.
		Placeholder.customEvents.clear();
		server.stop();
	}

	/** Maps the MoPub ad unit to the custom event, with the placement key as its server extra "pid". */
	static void mediate(String adUnit, String customEvent, String pid) {
		// Each entry holds the custom event's full class name and a JSON extras string; for pid
		// banner-m the extras are {"pid":"banner-m"}.
		Placeholder.customEvents.put(adUnit, new String[] {"com.mopub.mobileads." + customEvent, "{\"pid\":\"" + pid + "\"}"});
	}

	MoPubView loadBanner(String pid) {
		// Maps unit-<pid> to the banner custom event and records loaded, failed <code> and clicked
		// in events. The load is started but not awaited.
		mediate("unit-" + pid, "IQzoneIMDBanner", pid);
		MoPubView view = new MoPubView(activity);
		view.setAdUnitId("unit-" + pid);
		view.setBannerAdListener(new MoPubView.BannerAdListener() {
			public void onBannerLoaded(MoPubView banner) {
				events.add("loaded");
			}

			public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
				events.add("failed " + errorCode);
			}

			public void onBannerClicked(MoPubView banner) {
				events.add("clicked");
			}

			public void onBannerExpanded(MoPubView banner) {
			}

			public void onBannerCollapsed(MoPubView banner) {
			}
		});
		view.loadAd();
		return view;
	}

	/**
	 * Searches depth-first for the first view with a click listener and returns whether its
	 * performClick handled the tap. It returns false when no view in the tree has a listener,
	 * which lets await retry until the ad's clickable view exists.
	 */
	public static boolean clickAd(View view) {
		if (view.hasOnClickListeners()) {
			return view.performClick();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (clickAd(((ViewGroup) view).getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aBannerReportsItsLoadAndClickAndAnEmptyPlacementFails() throws Exception {
		// Rewrites the text of AdEngineTest.config(24): the id=high params become a MOBFOX_HASH,
		// id=low is emptied, and [4] becomes the static banner spec's ordinal.
		server.config("banner-m", AdEngineTest.config(24).replace("id=high", "MOBFOX_HASH=h1").replace("id=low", "")
				.replace("[4]", "[" + AdSpec.STATIC_BANNER.ordinal() + "]"));
		MoPubView shown = loadBanner("banner-m");
		await(() -> events.contains("loaded"));
		// The banner is put in the activity's content view before its host view is looked up and
		// clicked.
		activity.setContentView(shown);
		ViewGroup host = shown.findViewById(LayoutIds.AD_HOST);
		await(() -> clickAd(host));
		await(() -> events.contains("clicked"));
		// The host is expected to hold exactly one child after the load and click.
		assertEquals(1, host.getChildCount());

		// config(3) is used unchanged. The expected result is a NETWORK_NO_FILL failure appended
		// after the first banner's two events.
		server.config("banner-none", AdEngineTest.config(3));
		loadBanner("banner-none");
		await(() -> events.size() > 2);
		assertEquals(List.of("loaded", "clicked", "failed NETWORK_NO_FILL"), events);
	}

	@Test
	public void aRewardedVideoReportsItsLoadStartRewardAndClose() throws Exception {
		server.config("video-m", AdEngineTest.config(21).replace("id=high", "HYPRMX_APP_ID=d1;HYPRMX_PLACEMENT_ID=p").replace("id=low", "")
				.replace("[4]", "[" + AdSpec.VIDEO.ordinal() + "]"));
		// Set before loading so the load result is captured. Each callback tags its event with the
		// ad unit id, and the reward event adds the amount.
		MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
			public void onRewardedVideoLoadSuccess(String adUnitId) { events.add("loaded " + adUnitId); }
			public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) { events.add("failed " + adUnitId); }
			public void onRewardedVideoStarted(String adUnitId) { events.add("started " + adUnitId); }
			public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) { events.add("error " + adUnitId); }
			public void onRewardedVideoClicked(String adUnitId) { events.add("clicked " + adUnitId); }
			public void onRewardedVideoClosed(String adUnitId) { events.add("closed " + adUnitId); }
			public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) { events.add("reward " + adUnitIds + " " + reward.amount); }
		});

		mediate("unit-v", "IQzoneIMDRewardedVideo", "video-m");
		MoPub.initializeSdk(activity, null, null);
		MoPubRewardedVideos.loadRewardedVideo("unit-v");
		await(() -> !events.isEmpty());
		MoPubRewardedVideos.showRewardedVideo("unit-v");
		// Robolectric only records started activities, so the interstitial activity is built here
		// from the intent that the show queued.
		Robolectric.buildActivity(InterstitialActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity()).setup();
		await(() -> events.size() > 1);
		// Tapping the full-screen window is expected to bring the reward and the close, taking the
		// list to four events.
		NetworkAdsTest.closePlaceholder();
		await(() -> events.size() > 3);
		assertEquals(List.of("loaded unit-v", "started unit-v", "reward [unit-v] 1", "closed unit-v"), events);
	}
}
