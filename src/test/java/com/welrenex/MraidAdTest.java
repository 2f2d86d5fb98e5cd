package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welrenex.imd.MraidInterface;

import highlander.HighlanderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MraidAdTest {

	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void renderType3ShowsTheMraidPageWhoseVideoAndMraidUrlsReachTheAd() throws Exception {
		HighlanderServer server = new HighlanderServer().start().serve("/imp", "ok").serve("/rich", "<div>rich</div>");
		try {
			HighlanderAd ad = HighlanderTest.load(server, "/rich", 3, "WEBVIEW_CONTENT", "IMP_URL", server.url() + "/imp?n=1");

			MraidAd mraid = (MraidAd) HighlanderTest.renderer(ad);
			WebView web = MraidAd.getWebView(mraid);
			assertEquals(MraidAd.getContainer(mraid), ((ViewGroup) ad.context.getView()).getChildAt(0));
			assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<body><div>rich</div></body>"));

			mraid.onReady();
			// Polls up to 50 times at 100 ms for a third request; that request must carry the
			// impression URL's query n=1.
			for (int i = 0; i < 50 && server.requests.size() < 3; i++) {
				Thread.sleep(100);
			}
			assertEquals("n=1", server.requests.get(2).query);

			((MraidInterface) shadowOf(web).getJavascriptInterface("MraidInterface")).startVideo();
			((MraidInterface) shadowOf(web).getJavascriptInterface("MraidInterface")).videoDone();
			// The property states are read only after the main looper has run the work queued by
			// the bridge calls.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("true", ad.getPropertyStates().get("VIDEO_STARTED"));
			assertEquals("true", ad.getPropertyStates().get("VIDEO_DONE"));
			((MraidInterface) shadowOf(web).getJavascriptInterface("MraidInterface")).playVideo("https://video.example/v.mp4");
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("https://video.example/v.mp4", shadowOf(MraidAd.getDisplayWebView(mraid)).getLastLoadedUrl());

			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mraid://open?url=https%3A%2F%2Fshop.example%2F"));
			assertEquals("https://shop.example/", shadowOf(app).getNextStartedActivity().getDataString());
			assertEquals("true", ad.getPropertyStates().get("AD_CLICKED"));
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mraid://close"));
			assertEquals("true", ad.getPropertyStates().get("ON_DISMISSED"));

			// Running the close runner and idling the looper empties the MRAID container.
			HighlanderAd.getCloseRunner(ad).run();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(0, MraidAd.getContainer(mraid).getChildCount());
		} finally {
			server.stop();
		}
	}
}
