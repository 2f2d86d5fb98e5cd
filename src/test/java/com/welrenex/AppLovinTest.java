/*
 * Tests the AppLovin provider, type 13, by loading on a shared thread pool while the main looper
 * is idled and casting the result to its concrete class. A rewarded ad shown over an activity
 * registered with AppLovinLogs is clicked through its top window, and the session listener's order
 * is checked. Configs with a missing or empty zone id give a NativeAdAdapter instead. A banner
 * gets its impression, a click and onShown, then its property states and emptied layout are
 * checked.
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

import com.applovin.adview.AppLovinAdView;
import com.welrenex.android.configuration.AdSpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLovinTest {

	/**
	 * Static, so every test of the class shares it; a cached pool gives each load its own thread.
	 */
	static final ExecutorService executor = Executors.newCachedThreadPool();
	final List<String> heard = new CopyOnWriteArrayList<>();
	Activity activity;

	/** Loads on a waterfall thread while the main looper runs, as the SDK does. */
	static EmptyMarker3 load(final AdProvider provider, final AdSpec spec) throws Exception {
		Future<EmptyMarker3> result = executor.submit(() -> provider.loadAd(spec, new HashMap<String, String>()));
		// Unbounded, unlike the AdMobMoPubTest loader; the idle after completion runs tasks posted
		// at the end of the load.
		while (!result.isDone()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return result.get();
	}

	/** The full-screen placeholder the network put over the activity, in its own window. */
	static View placeholder(Activity activity) {
		// Takes the most recently added window view as the placeholder.
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		return windows.get(windows.size() - 1);
	}

	AdProvider provider(String params) {
		return NetworkAdsTest.provider(13, params, executor);
	}

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The activity is registered with AppLovinLogs before each test and cleared after it.
		AppLovinLogs.setActivity(activity);
	}

	@After
	public void stop() {
		AppLovinLogs.setActivity(null);
	}

	@Test
	public void aRewardedAdIsShownRewardedAndDismissedThroughTheSessionsListener() throws Exception {
		AppLovinAd ad = (AppLovinAd) load(provider("APPLOVIN_SDK_KEY=key;APPLOVIN_ZONE_ID=zone"), AdSpec.REWARDED_VIDEO);
		ad.getTracker().setVideoListener(new SessionManager.SessionListener() {
			public void onShown() { heard.add("shown"); }
			public void onFinished(boolean completed) { heard.add("finished " + completed); }
			public void adClicked() { heard.add("clicked"); }
			public void adDismissed() { heard.add("dismissed"); }
		});

		ad.show(activity);
		shadowOf(Looper.getMainLooper()).idle();
		// A single click on the placeholder must produce clicked, "finished true" and dismissed
		// after shown.
		placeholder(activity).performClick();

		assertEquals(Arrays.asList("shown", "clicked", "finished true", "dismissed"), heard);
		// Without APPLOVIN_ZONE_ID, or with it empty, the rewarded load returns a NativeAdAdapter.
		assertTrue(load(provider("APPLOVIN_SDK_KEY=key"), AdSpec.REWARDED_VIDEO) instanceof NativeAdAdapter);
		assertTrue(load(provider("APPLOVIN_SDK_KEY=key;APPLOVIN_ZONE_ID="), AdSpec.REWARDED_VIDEO) instanceof NativeAdAdapter);
	}

	@Test
	public void aBannerRendersOnItsImpressionAndRecordsClickAndDismissal() throws Exception {
		PropertyHolder banner = (PropertyHolder) load(provider("APPLOVIN_SDK_KEY=key;APPLOVIN_ZONE_ID=zone"), AdSpec.STATIC_BANNER);

		// The impression on BANNER is delivered, and the looper is idled before the layout is
		// read.
		banner.getLoadedParams().getAd().onImpression(AdPlacement.BANNER);
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup layout = (ViewGroup) banner.adView().getView();
		((AppLovinAdView) layout.getChildAt(0)).getChildAt(0).performClick();
		// onShown is called directly after the click, and the idle runs its effects, which leave
		// both AD_CLICKED and ON_DISMISSED "true" and the layout empty.
		banner.getListener().onShown();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("true", banner.getPropertyStates().get("AD_CLICKED"));
		assertEquals("true", banner.getPropertyStates().get("ON_DISMISSED"));
		assertEquals(0, layout.getChildCount());
	}
}
