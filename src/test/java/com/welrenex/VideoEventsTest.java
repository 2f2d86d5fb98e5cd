/*
 * Drives two video paths through the SDK against a local AdSdkServer. The first test sets up a
 * placement whose only usable source carries network keys and the video ad spec. It loads and
 * shows that ad through WelreNexInterstitialAdManager, brings up the started InterstitialActivity,
 * and records the listener's callbacks until dismissal. The second test builds a VideoPlayer
 * directly over a FrameLayout and checks which image ends up on its skip button. Both tests rely
 * on start setting the welrenex.url property and on stop resetting the engine's static state.
 */
package com.welrenex;

import static com.welrenex.engine.AdEngineTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import backend.AdSdkServer;

import com.welrenex.activities.InterstitialActivity;
import com.welrenex.android.WelreNexInterstitialAdManager;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.AdEngineTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A shown video ad's start, end and dismissal reach the app through the SDK's video-event runnables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoEventsTest {

	final AdSdkServer server = new AdSdkServer();
	final Application app = RuntimeEnvironment.getApplication();
	final EventRecorder listener = new EventRecorder();
	/**
	 * Alias for the recorder's list, which both the await conditions and the final order check
	 * read.
	 */
	final List<String> events = listener.events;

	@Before
	public void start() throws Exception {
		// Points the SDK at the local server; AdEngineTest.stopEngine clears this property again.
		System.setProperty("welrenex.url", server.start().url());
	}

	@After
	public void stop() {
		AdEngineTest.stopEngine();
		server.stop();
	}

	@Test
	public void aHyprMxVideoReportsItsStartOneResultAndItsDismissal() throws Exception {
		// The high-priority source gets the two network keys and the low one gets empty params.
		// The ad type list changes from the template's 4 to the VIDEO ordinal.
		server.config("placement-v", AdEngineTest.config(21).replace("id=high", "HYPRMX_APP_ID=d1;HYPRMX_PLACEMENT_ID=p").replace("id=low", "")
				.replace("[4]", "[" + AdSpec.VIDEO.ordinal() + "]"));
		// Hands the factory a live, set-up activity before the load starts.
		AdProviderFactory.passActivity(Robolectric.buildActivity(Activity.class).setup().get());
		WelreNexInterstitialAdManager manager = new WelreNexInterstitialAdManager(app, "placement-v", listener);
		manager.loadAd();
		await(() -> manager.isAdLoaded());
		assertTrue(manager.showAd());
		// showAd only starts an intent; under Robolectric, building the activity from that intent
		// is what puts the ad on screen.
		Robolectric.buildActivity(InterstitialActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		await(() -> events.contains("started"));

		NetworkAdsTest.closePlaceholder();
		await(() -> events.contains("dismissed"));
		// The exact list also fixes the order: one completion, reported as not skipped, falls
		// between the impression and the dismissal.
		assertEquals(List.of("loaded", "started", "impression", "completed false", "dismissed"), events);
	}

	@Test
	public void theVideoPlayersSkipButtonTakesTheCloseAssetsImage() throws Exception {
		DeviceInfo device = new DeviceInfo(app);
		File assets = AssetUtils.resolveFile("postitial-configuration/postitial-assets", device);
		assets.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(assets, "close"))) {
			// A 3 by 5 bitmap, so a height of 5 picks out this file and not a square or rotated
			// image.
			Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ExecutorService executor = Executors.newSingleThreadExecutor();
		FrameLayout container = new FrameLayout(app);
		new VideoPlayer(app, device, Uri.EMPTY, new NoOpCallback2(), container, new Handler(Looper.getMainLooper()), executor,
				new NoOpCallback2(), 0, false);
		// Shutting down lets the tasks the constructor queued finish, and awaiting termination
		// waits for them. Only then does the main looper run what they posted.
		executor.shutdown();
		assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();

		ImageButton skip = container.findViewById(VideoPlayerIds.skipButton);
		assertEquals(5, ((BitmapDrawable) skip.getDrawable()).getBitmap().getHeight());
	}
}
