/*
 * Loads, shows and closes video ads from four network providers, source types 18 to 21, each built
 * by provider from a params string. Each test hands an activity to a static setter for that
 * provider and checks that params missing a required id yield a specific result class. It then
 * loads with full params, listens on the ad's tracker, shows the ad, and checks events before and
 * after closePlaceholder taps the ad's window. load and closePlaceholder idle the main looper, so
 * callbacks posted to it run before the checks. provider and closePlaceholder are public and
 * static because other tests reuse them.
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Loads, shows and closes an ad of each network provider through its SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkAdsTest {

	final ExecutorService executor = Executors.newCachedThreadPool();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final List<String> events = new ArrayList<>();

	@After
	public void stop() {
		executor.shutdownNow();
	}

	/** The provider that the module registry builds for a source of this type (the README's ids) with these params. */
	public static AdProvider provider(int sourceType, String params, ExecutorService executor) {
		// Only the source type and the params vary; the other fields are fixed values and the ad
		// type priority list is empty.
		AdConfig2 c = new AdConfig2(sourceType, 1, params, 1, 30, new ArrayList<Integer>(), 1, 100, 100, true, 1, 1);
		// A new registry and DeviceInfo are built on each call.
		return new ModuleRegistry(new DeviceInfo(RuntimeEnvironment.getApplication()), executor).get(c).create();
	}

	/** Runs a blocking load off the main thread while the main looper answers. */
	EmptyMarker3 load(AdProvider provider, AdSpec spec) throws Exception {
		Future<EmptyMarker3> f = executor.submit((Callable<EmptyMarker3>) () -> provider.loadAd(spec, new HashMap<String, String>()));
		// There is no deadline: the loop ends only when the future completes, and f.get rethrows a
		// load failure wrapped in an ExecutionException.
		while (!f.isDone()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		return f.get();
	}

	/** Taps the full-screen placeholder the SDK stand-in put in a window. */
	public static void closePlaceholder() {
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		int tapped = 0;
		for (String name : windows.getViewRootNames()) {
			View root = windows.getRootView(name);
			// Only a root that is not a ViewGroup and has a click listener counts. The assertion
			// fails if none or more than one is found, and the looper is then idled so the
			// callbacks the tap triggers are delivered.
			if (!(root instanceof ViewGroup) && root.hasOnClickListeners()) {
				root.performClick();
				tapped++;
			}
		}
		assertEquals(1, tapped);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void idle() {
		// Runs the main looper's due tasks so callbacks posted by show arrive before the check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void vungleLoadsOnlyWithAnAppIdAndReportsStartEndAndDismissal() throws Exception {
		// Built before setActivity is called. The load that follows, with only a placement id,
		// checks that a missing app id yields MissingAppIdAd.
		AdProvider provider = provider(18, "VUNGLE_APP_ID=app1;VUNGLE_PLACEMENT_ID=p1", executor);
		VungleAdFactory.setActivity(activity);
		assertTrue(load(provider(18, "VUNGLE_PLACEMENT_ID=p1", executor), AdSpec.REWARDED_VIDEO) instanceof MissingAppIdAd);

		AdInstanceWithState ad = (AdInstanceWithState) load(provider, AdSpec.REWARDED_VIDEO);
		ad.getTracker().setListener(new VungleAd.AdLoadListener() {
			public void adStarted() { events.add("started"); }
			public void adClicked() { events.add("clicked"); }
			public void adEnded(boolean skipped) { events.add("ended skipped=" + skipped); }
			public void adDismissed() { events.add("dismissed"); }
		});
		ad.show(activity);
		idle();
		// Only started arrives on show; ended and dismissed are expected only after the tap.
		assertEquals("[started]", events.toString());
		closePlaceholder();
		assertEquals("[started, ended skipped=false, dismissed]", events.toString());
	}

	@Test
	public void unityLoadsOnlyWithGameAndPlacementIdsAndReportsStartResultAndDismissal() throws Exception {
		UnityAdLoader.onActivityChanged(activity);
		// Without UNITY_GAMEID the load yields ContentRegistrarF.
		assertTrue(load(provider(19, "UNITY_PLACEMENT_ID=video", executor), AdSpec.REWARDED_VIDEO) instanceof ContentRegistrarF);

		ActivityAdController ad = (ActivityAdController) load(provider(19, "UNITY_GAMEID=42;UNITY_PLACEMENT_ID=video", executor), AdSpec.REWARDED_VIDEO);
		ad.getTracker().setListener(new UnityInterstitialManager.UnityAdListener() {
			public void onReady() { events.add("started"); }
			public void onResult(boolean result) { events.add("result " + result); }
			public void adDismissed() { events.add("dismissed"); }
		});
		ad.show(activity);
		idle();
		assertEquals("[started]", events.toString());
		closePlaceholder();
		// The tap is expected to give result true before dismissed.
		assertEquals("[started, result true, dismissed]", events.toString());
	}

	@Test
	public void ironSourceLoadsOnlyWithAnAppKeyAndReportsShownRewardAndDismissal() throws Exception {
		HighlanderProviderFactory.notifyActivity(activity);
		// Without IRONSOURCE_APP_KEY the load yields an IronSourceAdHandle instead of an
		// IronSourceVideoAd.
		assertTrue(load(provider(20, "IRONSOURCE_INSTANCE_ID=1", executor), AdSpec.REWARDED_VIDEO) instanceof IronSourceAdHandle);

		IronSourceVideoAd ad = (IronSourceVideoAd) load(provider(20, "IRONSOURCE_APP_KEY=key1", executor), AdSpec.REWARDED_VIDEO);
		ad.getTracker().setListener(new SessionizerCore.AdListener() {
			public void onShown() { events.add("shown"); }
			public void onVideoCompleted(boolean skipped) { events.add("completed skipped=" + skipped); }
			public void adClicked() { events.add("clicked"); }
			public void adDismissed() { events.add("dismissed"); }
		});
		ad.show(activity);
		idle();
		assertEquals("[shown]", events.toString());
		closePlaceholder();
		// The tap is expected to report completed twice, both with skipped=false, before
		// dismissed.
		assertEquals("[shown, completed skipped=false, completed skipped=false, dismissed]", events.toString());
	}

	@Test
	public void hyprMxLoadsOnlyWithIdsAndReportsStartRewardAndDismissal() throws Exception {
		AdProviderFactory.passActivity(activity);
		// Without HYPRMX_APP_ID the load yields HyperMxAdHandle.
		assertTrue(load(provider(21, "HYPRMX_PLACEMENT_ID=p", executor), AdSpec.VIDEO) instanceof HyperMxAdHandle);

		RewardedAd ad = (RewardedAd) load(provider(21, "HYPRMX_APP_ID=d1;HYPRMX_PLACEMENT_ID=p", executor), AdSpec.VIDEO);
		ad.getTracker().setListener(new AdSession2.AdSessionListener() {
			public void onAdReady() { events.add("started"); }
			public void onAdResult(boolean success) { events.add("result " + success); }
			public void adDismissed() { events.add("dismissed"); }
		});
		ad.show(activity);
		idle();
		assertEquals("[started]", events.toString());
		closePlaceholder();
		// Here the tap is expected to report result false twice before dismissed.
		assertEquals("[started, result false, result false, dismissed]", events.toString());
	}
}
