/*
 * Tests native ads against a local ad server and through providers built directly. The server
 * returns INMOBI_NATIVE for a placement key, WelreNexNativeAd loads it and shows it in the layout
 * named by binder, and the shared listener appends each callback to events for whole-list
 * comparison. A second test checks that ImagePreloader reports a batch as cached. A third builds a
 * native provider by hand and renders it through NativeAdPresenter to follow its privacy icon and
 * its click. stop() detaches the activity and stops the engine and the server, so the next test
 * starts clean.
 */
package com.welrenex;

import static com.welrenex.engine.AdEngineTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import backend.AdSdkServer;

import com.welrenex.android.AdEventsListener;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.android.nativeads.ViewBinder;
import com.welrenex.android.nativeads.WelreNexNativeAd;
import com.welrenex.android_lib.R;
import com.welrenex.engine.AdEngineImpl;
import com.welrenex.engine.AdEngineTest;
import com.welrenex.engine.loader.LoadedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

/** A native ad loads, is built in the app's layout, and hands its click and privacy link on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeAdTest {

	/**
	 * Configuration JSON served for a placement, with one source entry whose params turn on
	 * NATIVE_MODE. The expected title in the first test ends with this INMOBI_PLACEMENT_ID, 12.
	 */
	static final String INMOBI_NATIVE = "{\"types\":[{\"partnerAdSourceAccountId\":\"INMOBI_ACCOUNT_ID=acc;INMOBI_SLEEP_TIME=0;"
			+ "INMOBI_PLACEMENT_ID=12;NATIVE_MODE=true\",\"adTypePriority\":[4],\"firstPercentage\":100,\"subsequentPercentage\":100,"
			+ "\"partnerAdSourceId\":51,\"priority\":5,\"refreshInterval\":30,\"sourceTypeID\":16,\"kitkatRMEnable\":false,"
			+ "\"triggerID\":1}],\"version\":\"7\",\"mode\":\"2\",\"enabled\":true,\"refreshInterval\":24,\"maxSize\":100,"
			+ "\"level\":1,\"active\":true,\"cdnUrl\":\"https://cdn.example/\",\"settings\":\"s=1\",\"initialized\":true}";

	final AdSdkServer server = new AdSdkServer();
	final Application app = RuntimeEnvironment.getApplication();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Names the layout to inflate and the ids of the views that the tests read back or click.
	 */
	final ViewBinder binder = new ViewBinder(R.layout.flurry_med_recrt, R.id.title_view, R.id.text_view, R.id.call_to_action_view,
			R.id.main_content, R.id.icon_image, R.id.privacy_icon_image);
	final List<String> events = new CopyOnWriteArrayList<>();
	/**
	 * Records the five non-video callbacks by name and ignores the two video callbacks.
	 */
	final AdEventsListener listener = new AdEventsListener() {
		public void adLoaded() {
			events.add("loaded");
		}

		public void adFailedToLoad() {
			events.add("failed");
		}

		public void adImpression() {
			events.add("impression");
		}

		public void adClicked() {
			events.add("clicked");
		}

		public void adDismissed() {
			events.add("dismissed");
		}

		public void videoStarted() {
		}

		public void videoCompleted(boolean skipped) {
		}
	};

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
	}

	@After
	public void stop() {
		AdManagerImpl2.attachToActivity(null);
		AdEngineTest.stopEngine();
		server.stop();
	}

	@Test
	public void aLoadedInMobiNativeIsBuiltInTheAppsLayoutAndItsClickReachesTheListener() throws Exception {
		// Attached before the load; stop() detaches it again.
		AdManagerImpl2.attachToActivity(activity);
		server.config("native-a", INMOBI_NATIVE);
		WelreNexNativeAd ad = new WelreNexNativeAd(app, "native-a", listener);
		ad.setViewBinder(binder);

		ad.loadAd();
		await(() -> !events.isEmpty());
		assertEquals(List.of("loaded"), events);

		// showAd returns the built view at once, but the impression arrives later, so the test
		// waits for it.
		View view = ad.showAd();
		await(() -> events.size() > 1);
		assertEquals("InMobi ad 12", ((TextView) view.findViewById(R.id.title_view)).getText().toString());
		// The ad's content is expected as the single child of the main content view.
		assertEquals(1, ((android.view.ViewGroup) view.findViewById(R.id.main_content)).getChildCount());

		view.performClick();
		await(() -> events.size() > 2);
		assertEquals(List.of("loaded", "impression", "clicked"), events);
		// The click reaches the listener and also starts an activity whose data is about:blank.
		assertEquals("about:blank", shadowOf(app).getNextStartedActivity().getDataString());
		// the load, the impression and the click reach the SDK's event log under the placement's key
		await(() -> server.requests.stream().anyMatch(r -> r.startsWith("POST /logevent") && r.contains("\"type\":29,")));
		// All log uploads are joined into one string, so the key and event types 1 and 18 are
		// found in whichever request carries them.
		String logs = server.requests.stream().filter(r -> r.startsWith("POST /logevent")).collect(Collectors.joining());
		assertTrue(logs, logs.contains("\"key\":\"native-a\"") && logs.contains("\"type\":1,") && logs.contains("\"type\":18,"));
	}

	@Test
	public void preloadedImagesReportCachedOnceTheirFetchesEnd() throws Exception {
		// The same file URI is passed twice. The expected result is a single cached callback for
		// the whole batch, not one per image.
		String icon = new java.io.File("src/main/res/drawable/push_message.png").toURI().toString();
		ImagePreloader.preloadImages(app, List.of(icon, icon), new ImagePreloader.ImagePreloadCallback() {
			public void onImagesCached() {
				events.add("cached");
			}

			public void onCacheIncomplete() {
				events.add("incomplete");
			}
		});
		// Picasso hands its results on in batches after a short delay, so the clock moves on
		for (int i = 0; i < 200 && events.isEmpty(); i++) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(10);
		}
		// The loop gives up after 200 rounds of 100 ms virtual time plus 10 ms real time, and an
		// empty list then fails here.
		assertEquals(List.of("cached"), events);
	}

	@Test
	public void aMintegralNativesPrivacyIconOpensItsPrivacyPage() throws Exception {
		MintegralAdapter.updateActivity(activity);
		// A single-thread executor runs the blocking load off the test thread and is shut down
		// once the load is done.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		// Source type 17 with an app id, an app key and ad unit id u; the expected title ends with
		// that unit id.
		AdConfig2 config = new AdConfig2(17, 1, "MINTEGRAL_APPID=1;MINTEGRAL_APPKEY=k;MINTEGRAL_AD_UNIT_ID=u", 1, 30,
				Collections.singletonList(0), 1, 100, 100, true, 1, 1);
		AdProvider provider = new ModuleRegistry(new DeviceInfo(app), executor).get(config).create();
		Future<EmptyMarker3> load = executor.submit(() -> provider.loadAd(AdSpec.STATIC_MREC, Collections.emptyMap()));
		await(load::isDone);
		executor.shutdownNow();
		NativeAdWrapper mintegral = (NativeAdWrapper) load.get();

		WelreNexNativeAd ad = new WelreNexNativeAd(app, "native-m", listener);
		ad.setViewBinder(binder);
		// Presents the loaded ad into this WelreNexNativeAd directly, without loadAd. So the
		// listener never hears loaded, and the expected events start at impression.
		new NativeAdPresenter(ad, null, false, false, mintegral, new LoadedAd(mintegral, config, 3)).run();
		View view = ErrorReporter.getContainerView(ad);
		await(() -> events.contains("impression"));
		assertEquals("Mintegral ad u", ((TextView) view.findViewById(R.id.title_view)).getText().toString());

		// The privacy icon opens its own page, separate from the ad's click, which is checked
		// next.
		view.findViewById(R.id.privacy_icon_image).performClick();
		assertEquals("https://www.mintegral.com/en/privacy", shadowOf(app).getNextStartedActivity().getDataString());
		view.performClick();
		await(() -> events.contains("clicked"));
		assertEquals(List.of("impression", "clicked"), events);
	}
}
