/*
 * Checks AdViewContainer, used as an AdTrackingContext, over a host FrameLayout nested in a root.
 * Added ad views land in the host with any given layout params, and getRootAdView wraps the host's
 * parent.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdViewContainerTest {

	@Test
	public void adViewsGoIntoTheContainerWithTheirParamsAndTheRootComesBackWrapped() {
		final Context context = RuntimeEnvironment.getApplication();
		final DeviceInfo device = new DeviceInfo(context);
		final FrameLayout root = new FrameLayout(context);
		final FrameLayout host = new FrameLayout(context);
		root.addView(host);
		// The container gets the host, not the root; the root is reached only through
		// getRootAdView.
		final AdTrackingContext tracking = new AdViewContainer(device, host);
		final View banner = new View(context);
		final View plain = new View(context);
		final ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(320, 50);

		tracking.addAdView(new AdViewWrapper(device, banner), new LayoutParamsHolder(params));
		// Null layout params still add the view to the host.
		tracking.addAdView(new AdViewWrapper(device, plain), null);

		assertSame(host, tracking.getView());
		assertSame(host, banner.getParent());
		// The holder's 320 by 50 params are applied to the banner view.
		assertEquals(320, banner.getLayoutParams().width);
		assertEquals(50, banner.getLayoutParams().height);
		assertSame(host, plain.getParent());
		assertSame(root, tracking.getRootAdView().getView());
	}
}
