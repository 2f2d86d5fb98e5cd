/*
 * Checks when WelreNexPostitial launches its interstitial by driving Activity lifecycles by hand,
 * with demo ads on. A postitial is created on the first activity. Once its manager has loaded, the
 * test moves to a second activity and back, finishes activities, and then leaves the app. After
 * each step it idles the main looper long enough for ActivityMonitor's delayed check. In the steps
 * shown, only stopping an unfinished activity with no other in front starts InterstitialActivity,
 * and a second such stop starts nothing.
 */
package com.welrenex.android.postitial;

import static com.welrenex.engine.AdEngineTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import backend.AdSdkServer;

import com.welrenex.ActivityMonitor;
import com.welrenex.AlternatingAdLoader;
import com.welrenex.activities.InterstitialActivity;
import com.welrenex.android.AdEventsListener;
import com.welrenex.engine.AdEngineTest;
import com.welrenex.engine.CoreValues;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The postitial's launch decision, with the bundled demo interstitial. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WelreNexPostitialTest {

	final AdSdkServer server = new AdSdkServer();
	final Application app = RuntimeEnvironment.getApplication();
	final AdEventsListener listener = new AdEventsListener() {
		public void adLoaded() {
		}

		public void adFailedToLoad() {
		}

		public void adImpression() {
		}

		public void adClicked() {
		}

		public void adDismissed() {
		}

		public void videoStarted() {
		}

		public void videoCompleted(boolean skipped) {
		}
	};

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
		AlternatingAdLoader.adCount = 0;
		CoreValues.demoMode = true;
	}

	@After
	public void stop() {
		AdEngineTest.stopEngine();
		server.stop();
	}

	/**
	 * Advances the main looper by ActivityMonitor.CHECK_DELAY_MS so the monitor's delayed check
	 * runs before any assertion.
	 */
	void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActivityMonitor.CHECK_DELAY_MS));
	}

	@Test
	public void thePostitialShowsOnceWhenTheUserLeavesTheAppButNotOnMovesInsideItOrOnClosingIt() throws Exception {
		ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
		WelreNexPostitial postitial = new WelreNexPostitial(first.get(), "placement-p", listener);
		first.start().resume();
		await(postitial.manager::isAdLoaded);

		// Pause, start the next activity, then stop: the order Android uses when one activity
		// opens another inside the app.
		first.pause();
		ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
		first.stop();
		settle();
		// Returning from the second activity: it finishes, and the first comes back to the front.
		second.get().finish();
		second.pause();
		first.restart().resume();
		second.stop().destroy();
		settle();
		// Finishing the last activity closes the app, and that does not count as leaving it.
		first.get().finish();
		first.pause().stop().destroy();
		settle();
		assertNull(shadowOf(app).getNextStartedActivity());

		ActivityController<Activity> reopened = Robolectric.buildActivity(Activity.class).setup();
		// Stopped without finishing and with no other activity in front, which starts the
		// interstitial.
		reopened.pause().stop();
		settle();
		assertEquals(InterstitialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// Leaving again after the postitial was shown launches nothing.
		reopened.restart().resume();
		reopened.pause().stop();
		settle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
