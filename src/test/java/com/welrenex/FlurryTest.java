/*
 * Loads Flurry ads through the shared provider helper. A medium rectangle is bound into its native
 * layout on impression, and a click on its call to action is recorded as the AD_CLICKED property.
 * FlurryAgent must have recorded a session start for the key. Native loads with and without an ad
 * space give different classes. The activity set on ZplayAdProvider2 is cleared after the test.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.android.context.module.flurry.FlurryRefreshedBannerAd;
import com.welrenex.android_lib.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlurryTest {

	AdProvider provider(String params) {
		return NetworkAdsTest.provider(15, params, AppLovinTest.executor);
	}

	@After
	public void stop() {
		ZplayAdProvider2.setActivity(null);
	}

	@Test
	public void aFetchedMediumRectangleIsBoundOnItsImpressionAndRecordsClicks() throws Exception {
		ZplayAdProvider2.setActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get());
		FlurryRefreshedBannerAd ad = (FlurryRefreshedBannerAd) AppLovinTest.load(provider("FLURRY_API_KEY=key;FLURRY_AD_SPACE=space"), AdSpec.STATIC_MREC);

		// The title and call-to-action views are read only after the impression, which is when the
		// ad is bound into its layout.
		ad.getLoadedParams().getAd().onImpression(AdPlacement.BANNER);
		View layout = (View) ad.adView().getView();
		layout.findViewById(R.id.call_to_action_view).performClick();

		assertEquals("Flurry ad", ((TextView) layout.findViewById(R.id.title_view)).getText().toString());
		// The click is recorded in the ad's property states as the string "true".
		assertEquals("true", ad.getPropertyStates().get("AD_CLICKED"));
		assertTrue(FlurryAgent.recorded.contains("session start key"));
		// Without FLURRY_AD_SPACE a native load yields ListenerHolderH rather than a Flurry ad.
		assertTrue(AppLovinTest.load(provider("FLURRY_API_KEY=key"), AdSpec.NATIVE) instanceof ListenerHolderH);
		assertTrue(AppLovinTest.load(provider("FLURRY_API_KEY=key;FLURRY_AD_SPACE=space"), AdSpec.NATIVE) instanceof FlurryRefreshedBannerAd);
	}
}
