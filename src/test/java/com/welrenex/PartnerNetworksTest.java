/*
 * Drives several partner network adapters through the shared AdProvider interface and checks each
 * one's events and failure results. Loads run on a worker thread while the test thread keeps the
 * Robolectric main looper moving. The class of the returned result shows whether the load filled
 * or which failure marker came back. For a filled full-screen ad, a callback records events into
 * the events list, and the ad is shown. The newest window is then clicked to close it, and the
 * recorded order is compared. Each test hands the activity to the adapter's static holder before
 * loading. Dropping one key or the other from the semicolon-separated params selects between
 * MissingAppIdAd and LoadFailedAd.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.welrenex.android.configuration.AdSpec;
import com.welrenex.sautils.android.publish.ads.banner.Banner;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PartnerNetworksTest {

	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * shutdownNow in stop interrupts any load still running, so worker threads from one test do
	 * not carry into the next.
	 */
	final ExecutorService executor = Executors.newCachedThreadPool();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * A copy-on-write list can be appended to from any thread without extra locking.
	 */
	final List<String> events = new CopyOnWriteArrayList<>();

	@After
	public void stop() {
		executor.shutdownNow();
	}

	/**
	 * Reuses the NetworkAdsTest helper to build providers, with this class's executor.
	 */
	AdProvider provider(int sourceType, String params) {
		return NetworkAdsTest.provider(sourceType, params, executor);
	}

	/** Loads on a worker thread, as the waterfall does, while the main looper runs. */
	EmptyMarker3 load(final AdProvider provider, final AdSpec spec) throws Exception {
		// The loop runs up to 2000 rounds of 5 ms, about 10 s. It idles the main looper each round
		// so a load that waits on main-thread callbacks can finish. The bounded get then throws
		// TimeoutException if the load still has not finished.
		Future<EmptyMarker3> result = executor.submit(() -> provider.loadAd(spec, new HashMap<String, String>()));
		for (int i = 0; i < 2000 && !result.isDone(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		return result.get(1, TimeUnit.SECONDS);
	}

	/** Closes the full-screen ad the network put on screen. */
	void closeTheAdOnScreen() {
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric's shadow window manager lists the views added to it; the last entry is the
		// most recently added window, taken here as the ad.
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
		windows.get(windows.size() - 1).performClick();
		// Advances the looper 3 seconds so delayed callbacks after the click, such as the
		// dismissal, arrive before the assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	@Test
	public void tapjoyLoadsAPlacementAndReportsItsVideoAndDismissal() throws Exception {
		TapjoyAdFactory.setActivity(activity);
		TapjoyAd ad = (TapjoyAd) load(provider(27, "TAPJOY_SDK_KEY=key;TAPJOY_PLACEMENT_NAME=video"), AdSpec.VIDEO);
		ad.getTracker().setCallback(new AdInstanceHolder.AdCallback() {
			public void onAdLoaded() {
				events.add("started");
			}

			public void onAdResult(boolean skipped) {
				events.add("result " + skipped);
			}

			public void adClicked() {
				events.add("clicked");
			}

			public void adDismissed() {
				events.add("dismissed");
			}
		});
		ad.show(activity);
		closeTheAdOnScreen();
		assertEquals(Arrays.asList("started", "result false", "dismissed"), events);

		// Without the SDK key the load returns MissingAppIdAd; without the placement name it
		// returns LoadFailedAd.
		assertEquals(MissingAppIdAd.class, load(provider(27, "TAPJOY_PLACEMENT_NAME=video"), AdSpec.VIDEO).getClass());
		assertEquals(LoadFailedAd.class, load(provider(27, "TAPJOY_SDK_KEY=key"), AdSpec.VIDEO).getClass());
	}

	@Test
	public void zplayLoadsAPlayableAdAndReportsItsSession() throws Exception {
		AdProviderFactory2.onActivityChanged(activity);
		ZplayAd ad = (ZplayAd) load(provider(22, "ZPLAY_APP_KEY=app;ZPLAY_PLACEMENT_ID=unit"), AdSpec.STATIC_INTERSTITIAL);
		ad.getTracker().setAdListener(new AdSessionHolder3.AdSessionListener() {
			public void onSessionReady() {
				events.add("ready");
			}

			public void onSessionResult(boolean b) {
				events.add("result " + b);
			}

			public void adClicked() {
				events.add("clicked");
			}

			public void adDismissed() {
				events.add("dismissed");
			}
		});
		ad.show(activity);
		closeTheAdOnScreen();
		// The session reports a result twice, false and then true, before the dismissal.
		assertEquals(Arrays.asList("ready", "result false", "result true", "dismissed"), events);

		assertEquals(LoadFailedAd.class, load(provider(22, "ZPLAY_APP_KEY=app"), AdSpec.VIDEO).getClass());
	}

	@Test
	public void adColonyFillsAZoneAndAnUnfilledZoneFailsTheLoad() throws Exception {
		AdManagerHolder.handleActivity(activity);
		AdColonyAd ad = (AdColonyAd) load(provider(25, "AD_COLONY_APP_ID=app;AD_COLONY_ZONE_ID=zone"), AdSpec.REWARDED_VIDEO);
		// The zone id given in the params reaches the loaded ad.
		assertEquals("zone", ad.getAd().getZoneID());

		// A missing zone id fails the load, while a missing app id gives MissingAppIdAd instead.
		assertEquals(LoadFailedAd.class, load(provider(25, "AD_COLONY_APP_ID=app"), AdSpec.VIDEO).getClass());
		assertEquals(MissingAppIdAd.class, load(provider(25, "AD_COLONY_ZONE_ID=zone"), AdSpec.VIDEO).getClass());
	}

	@Test
	public void anEmptyConfigValueDoesNotFailTheLoad() throws Exception {
		AdManagerHolder.handleActivity(activity);
		// An EXTRA entry with an empty value must still parse, and the load must fill as usual.
		assertEquals(AdColonyAd.class, load(provider(25, "AD_COLONY_APP_ID=app;AD_COLONY_ZONE_ID=zone;EXTRA="), AdSpec.REWARDED_VIDEO).getClass());
		AdProviderFactory2.onActivityChanged(activity);
		assertEquals(ZplayAd.class, load(provider(22, "ZPLAY_APP_KEY=app;ZPLAY_PLACEMENT_ID=unit;EXTRA="), AdSpec.STATIC_INTERSTITIAL).getClass());
	}

	@Test
	public void theSdksBannerLoadsWithoutAListener() {
		// There is no assertion: the test passes if loadAd and the idle that follows throw
		// nothing.
		new Banner(activity, new AdPreferences()).loadAd();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startAppLoadsEachFormatAndCompletesTheShownInterstitial() throws Exception {
		StartAppAdLoader.setActivity(activity);
		AdProvider startApp = provider(28, "STARTAPP_APP_ID=app");
		// Banner and MREC specs both come back as BaseAdController, and the native spec as
		// SaNativeAdWrapper.
		assertEquals(BaseAdController.class, load(startApp, AdSpec.STATIC_BANNER).getClass());
		assertEquals(BaseAdController.class, load(startApp, AdSpec.STATIC_MREC).getClass());
		assertEquals(SaNativeAdWrapper.class, load(startApp, AdSpec.NATIVE).getClass());

		@SuppressWarnings("unchecked")
		TrackerAd<StartAppAdSession> ad = (TrackerAd<StartAppAdSession>) load(startApp, AdSpec.STATIC_INTERSTITIAL);
		ad.getTracker().setListener(skipped -> events.add("completed " + skipped));
		ad.show(activity);
		closeTheAdOnScreen();
		// The interstitial reports completion exactly once, with skipped false, after being
		// closed.
		assertEquals(Arrays.asList("completed false"), events);

		// A tag id without the app id gives MissingAppIdAd.
		assertEquals(MissingAppIdAd.class, load(provider(28, "STARTAPP_TAG_ID=tag"), AdSpec.STATIC_BANNER).getClass());
	}
}
