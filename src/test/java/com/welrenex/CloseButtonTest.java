/*
 * Tests two view helpers on Robolectric's main looper. CloseButtonHelper2.addCloseButton hides a
 * close button that sits beside the ad under the same root and shows it again after the
 * HIDE_VIDEO_CLOSE_NONVAST delay in seconds. When no such button exists, it schedules nothing.
 * OverlayManager shows a target's view in its own window and reports the add through one callback.
 * It reports a back key press through the other callback, exactly once.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloseButtonTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void theCloseButtonHidesThenShowsAfterTheNonVastDelay() throws Exception {
		final FrameLayout root = new FrameLayout(context);
		final RelativeLayout frame = new RelativeLayout(context);
		final ImageButton close = new ImageButton(context);
		// The helper finds the button by this id; the button sits in a frame that is a sibling of
		// the ad view.
		close.setId(ViewIds.CLOSE_BUTTON);
		frame.addView(close);
		final View ad = new View(context);
		root.addView(frame);
		root.addView(ad);

		// "0.3" is read as seconds: the button becomes visible again once 300 ms of real time have
		// passed after it was hidden.
		CloseButtonHelper2.addCloseButton(ad, Collections.singletonMap("HIDE_VIDEO_CLOSE_NONVAST", "0.3"));
		assertEquals(View.VISIBLE, close.getVisibility());
		// The button is still hidden after a full second of looper time, so the reshow is not
		// driven by looper time alone; the real 400 ms sleep below is what passes the 0.3 s delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.INVISIBLE, close.getVisibility());

		Thread.sleep(400);
		// After the real wait, another 100 ms of looper time lets the pending reshow run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, close.getVisibility());
	}

	@Test
	public void withoutACloseButtonNothingIsScheduled() {
		final FrameLayout root = new FrameLayout(context);
		final View ad = new View(context);
		root.addView(ad);

		CloseButtonHelper2.addCloseButton(ad, Collections.singletonMap("HIDE_VIDEO_CLOSE_NONVAST", "0.3"));

		// isIdle means nothing was posted to the main looper, so no hide or reshow step is
		// pending.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void theBackKeyClosesTheOverlayOnce() {
		final View content = new View(context);
		final AtomicInteger shown = new AtomicInteger();
		final AtomicInteger dismissed = new AtomicInteger();
		final OverlayManager overlay = new OverlayManager(context, new Handler(Looper.getMainLooper()), new OverlayManager.Target() {
			@Override
			public View createView() {
				return content;
			}
		});

		overlay.show(new Callback2<Void, Boolean>() {
			@Override
			public Void call(Boolean added) {
				// A call with false would add 100, so a total of 1 means exactly one call, with
				// true.
				shown.addAndGet(added ? 1 : 100);
				return null;
			}
		}, new Callback2<Void, Void>() {
			@Override
			public Void call(Void input) {
				dismissed.incrementAndGet();
				return null;
			}
		});
		// Runs the posted show, so the overlay's window and content are attached.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shown.get());
		assertTrue(content.isAttachedToWindow());

		final View window = OverlayManager.getView(overlay);
		// A full press is sent, down then up, as a real back key would arrive.
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(content.isAttachedToWindow());
		// Two key events reached the window, yet dismissal must be reported only once.
		assertEquals(1, dismissed.get());
	}
}
