package com.welrenex;

import static com.welrenex.engine.AdEngineTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import backend.AdSdkServer;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.welrenex.activities.InterstitialActivity;
import com.welrenex.ads.mediation.adapter.WelreNexAdapter;
import com.welrenex.engine.AdEngineTest;
import com.welrenex.engine.CoreValues;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Google Mobile Ads' mediation loads the SDK's adapter by class name and hears its ads' events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdMobMediationTest {

	final AdSdkServer server = new AdSdkServer();
	final Application app = RuntimeEnvironment.getApplication();
	final List<String> events = new CopyOnWriteArrayList<>();

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
		File assets = AssetUtils.resolveFile("postitial-configuration/postitial-assets", new DeviceInfo(app));
		assets.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(assets, "ad6"))) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		AlternatingAdLoader.adCount = 0;
	}

	@After
	public void stop() {
		AdEngineTest.stopEngine();
		server.stop();
	}

	<T> T recorder(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class) {
				return method.invoke(this, args);
			}
			events.add(method.getName() + (args.length > 1 ? " " + args[1] : ""));
			return null;
		}));
	}

	static Bundle placement(String key) {
		Bundle parameters = new Bundle();
		parameters.putString(WelreNexAdapter.PARAMETER, key);
		return parameters;
	}

	Object adapter() throws Exception {
		return Class.forName("com.welrenex.ads.mediation.adapter.WelreNexAdapter").getDeclaredConstructor().newInstance();
	}

	@Test
	public void theMediationHearsTheSdkBannerAndInterstitial() throws Exception {
		CoreValues.demoMode = true;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WelreNexAdapter banner = (WelreNexAdapter) adapter();
		((MediationBannerAdapter) banner).requestBannerAd(activity, recorder(MediationBannerListener.class),
				placement("placement-b"), AdSize.BANNER, null, null);
		await(() -> events.contains("onAdLoaded"));
		activity.setContentView(banner.getBannerView());
		banner.banner.adClicked();
		banner.banner.adDismissed();
		await(() -> events.contains("onAdClosed"));
		assertEquals(List.of("onAdLoaded", "onAdClicked", "onAdLeftApplication", "onAdClosed"), events);

		events.clear();
		AlternatingAdLoader.adCount = 0;
		MediationInterstitialAdapter interstitial = (MediationInterstitialAdapter) adapter();
		interstitial.requestInterstitialAd(app, recorder(MediationInterstitialListener.class), placement("placement-i"), null, null);
		await(() -> events.contains("onAdLoaded"));
		interstitial.showInterstitial();
		InterstitialActivity shown = Robolectric.buildActivity(InterstitialActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		await(() -> events.contains("onAdOpened"));
		shown.findViewById(ViewIds.CLOSE_BUTTON).performClick();
		await(() -> events.contains("onAdClosed"));
		assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), events);
	}

	@Test
	public void aPlacementWithoutAdsFailsToLoadWithNoFill() throws Exception {
		server.config("placement-f", AdEngineTest.config(3));
		MediationInterstitialAdapter interstitial = (MediationInterstitialAdapter) adapter();
		interstitial.requestInterstitialAd(app, recorder(MediationInterstitialListener.class), placement("placement-f"), null, null);
		await(() -> !events.isEmpty());
		assertEquals(List.of("onAdFailedToLoad 3"), events);
	}
}
