/*
 * Checks that an overlay ad window loads its close image off the main thread and that a completed
 * tap dismisses it. A small PNG is written where the view reads its close asset. An OverlayAdView
 * is built whose close action calls back into the OverlayManager, and that manager is shown. The
 * test then pumps the main looper until the image arrives, lays the window out at 300 by 300, and
 * sends a down and then an up event at its centre.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OverlayAdViewTest {

	final Application app = RuntimeEnvironment.getApplication();
	OverlayManager overlay;

	@Test
	public void theOverlayShowsItsCloseImageAndATouchClosesIt() throws Exception {
		// The directory is resolved through AssetUtils with the app's DeviceInfo, so the written
		// file lands where the view is expected to look for its close image.
		File assets = AssetUtils.resolveFile("postitial-configuration/postitial-assets", new DeviceInfo(app));
		assets.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(assets, "close"))) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		AtomicInteger dismissed = new AtomicInteger();
		// The lambda reads the overlay field only when it runs, which is why overlay can still be
		// assigned on the next line.
		OverlayAdView adView = new OverlayAdView(app, ThreadPools.getInstance().getExecutor(), in -> overlay.dismiss());
		overlay = new OverlayManager(app, new Handler(Looper.getMainLooper()), adView);
		// The second callback counts dismissals, so the test can tell exactly when the touch
		// closes the overlay.
		overlay.show(added -> null, in -> {
			dismissed.incrementAndGet();
			return null;
		});
		shadowOf(Looper.getMainLooper()).idle();
		View window = OverlayManager.getView(overlay);
		ImageButton close = window.findViewById(ViewIds.CLOSE_BUTTON);
		// The image is decoded on the shared executor, so the test polls up to 50 times at 50 ms
		// (about 2.5 s), idling the looper after each sleep so posted results reach the view.
		for (int i = 0; i < 50 && close.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(close.getDrawable());
		assertTrue(close.isAttachedToWindow());

		// Without a measure and layout pass the window has zero size, and a touch at 150,150 would
		// fall outside it.
		window.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		window.layout(0, 0, 300, 300);
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 150, 0));
		// A down event alone must not dismiss; only the following up completes the tap and moves
		// the count to exactly 1.
		assertEquals(0, dismissed.get());
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, 150, 0));
		assertEquals(1, dismissed.get());
		// Detachment is checked only after idling the looper, so any removal posted by the
		// dismissal has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(close.isAttachedToWindow());
	}
}
