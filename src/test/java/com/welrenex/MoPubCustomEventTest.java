package com.welrenex;

import static com.welrenex.engine.AdEngineTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import backend.AdSdkServer;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.welrenex.activities.InterstitialActivity;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.AdEngineTest;

import java.lang.reflect.Method;
import java.util.Collections;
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

/** MoPub builds the SDK's custom events by class name, drives them, and hears their ads' events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoPubCustomEventTest {

	final AdSdkServer server = new AdSdkServer();
	final List<String> events = new CopyOnWriteArrayList<>();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
	}

	@After
	public void stop() {
		AdEngineTest.stopEngine();
		server.stop();
	}

	/** What MoPub does with the custom event its ad unit names: builds it by class name and calls it. */
	static Object callAsMoPub(Object event, String method, Object... args) throws Exception {
		if (event instanceof String) {
			event = Class.forName((String) event).getDeclaredConstructor().newInstance();
		}
		for (Method m : event.getClass().getDeclaredMethods()) {
			if (m.getName().equals(method)) {
				m.setAccessible(true);
				m.invoke(event, args);
			}
		}
		return event;
	}

	Object loadBanner(String pid, final View[] shown) throws Exception {
		return callAsMoPub("com.mopub.mobileads.IQzoneIMDBanner", "loadBanner", activity, new CustomEventBanner.CustomEventBannerListener() {
			public void onBannerLoaded(View bannerView) {
				events.add("loaded");
				shown[0] = bannerView;
			}

			public void onBannerFailed(MoPubErrorCode errorCode) {
				events.add("failed " + errorCode);
			}

			public void onBannerClicked() {
				events.add("clicked");
			}
		}, Collections.emptyMap(), Collections.singletonMap("pid", pid));
	}

	static boolean clickAd(View view) {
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
		server.config("banner-m", AdEngineTest.config(24).replace("id=high", "MOBFOX_HASH=h1").replace("id=low", "")
				.replace("[4]", "[" + AdSpec.STATIC_BANNER.ordinal() + "]"));
		View[] shown = new View[1];
		loadBanner("banner-m", shown);
		await(() -> events.contains("loaded"));
		activity.setContentView(shown[0]);
		ViewGroup host = shown[0].findViewById(LayoutIds.AD_HOST);
		await(() -> clickAd(host));
		await(() -> events.contains("clicked"));
		assertEquals(1, host.getChildCount());

		server.config("banner-none", AdEngineTest.config(3));
		loadBanner("banner-none", new View[1]);
		await(() -> events.size() > 2);
		assertEquals(List.of("loaded", "clicked", "failed NETWORK_NO_FILL"), events);
	}

	@Test
	public void aRewardedVideoReportsItsLoadStartRewardAndClose() throws Exception {
		server.config("video-m", AdEngineTest.config(21).replace("id=high", "HYPRMX_APP_ID=d1;HYPRMX_PLACEMENT_ID=p").replace("id=low", "")
				.replace("[4]", "[" + AdSpec.VIDEO.ordinal() + "]"));
		MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
			public void onRewardedVideoLoadSuccess(String adUnitId) { events.add("loaded " + adUnitId); }
			public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) { events.add("failed " + adUnitId); }
			public void onRewardedVideoStarted(String adUnitId) { events.add("started " + adUnitId); }
			public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) { events.add("error " + adUnitId); }
			public void onRewardedVideoClicked(String adUnitId) { events.add("clicked " + adUnitId); }
			public void onRewardedVideoClosed(String adUnitId) { events.add("closed " + adUnitId); }
			public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) { events.add("reward " + adUnitIds + " " + reward.amount); }
		});

		Object video = callAsMoPub("com.mopub.mobileads.IQzoneIMDRewardedVideo", "loadWithSdkInitialized", activity,
				Collections.emptyMap(), Collections.singletonMap("pid", "video-m"));
		await(() -> !events.isEmpty());
		callAsMoPub(video, "showVideo");
		Robolectric.buildActivity(InterstitialActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity()).setup();
		await(() -> events.size() > 1);
		NetworkAdsTest.closePlaceholder();
		await(() -> events.size() > 3);
		assertEquals(List.of("loaded video-m", "started video-m", "reward [video-m] 1", "closed video-m"), events);
	}
}
