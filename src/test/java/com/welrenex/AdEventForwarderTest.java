/*
 * Builds a real AdEngineImpl and AdEventDispatcher for an interstitial placement, wraps them in an
 * AdPresenter and drives its AdEventForwarder2 with repeated calls. Only the listener methods that
 * append to the list are observed.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welrenex.android.AdEventsListener;
import com.welrenex.engine.AdEngineImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A shown ad's session events reach the app's listener through the presenter's forwarder. */
@RunWith(RobolectricTestRunner.class)
public class AdEventForwarderTest {

	@Test
	public void shownCompletedAndDismissedReachTheListenerOnceAndEveryClickReachesIt() {
		final List<String> events = new ArrayList<>();
		AdEventsListener listener = new AdEventsListener() {
			public void adLoaded() {
			}

			public void adFailedToLoad() {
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
				events.add("completed " + skipped);
			}
		};
		// The engine gets its own single-thread executor, which is shut down at the end so its
		// thread does not outlive the test.
		AdEngineImpl engine = new AdEngineImpl(new DeviceInfo(RuntimeEnvironment.getApplication()), Executors.newSingleThreadExecutor());
		AdEventDispatcher dispatcher = new AdEventDispatcher(engine, "placement", AdPlacement.INTERSTITIAL, listener);
		AdEventForwarder2 forwarder = new AdEventForwarder2(new AdPresenter(dispatcher, null, null, null));

		forwarder.onShown();
		forwarder.adClicked();
		forwarder.onShown();
		forwarder.adClicked();
		forwarder.onVideoCompleted(true);
		forwarder.onVideoCompleted(false);
		forwarder.adDismissed();
		forwarder.adDismissed();
		// Runs whatever the forwarding posted to the main looper, so the listener calls have
		// happened before the list is checked.
		shadowOf(Looper.getMainLooper()).idle();

		// Traced: two onShown calls give one impression, both clicks pass, completed true then
		// false keeps only the first, and two dismissals give one.
		assertEquals(List.of("impression", "clicked", "clicked", "completed true", "dismissed"), events);
		engine.executor.shutdownNow();
	}
}
