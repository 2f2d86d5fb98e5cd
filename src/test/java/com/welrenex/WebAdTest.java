/*
 * Checks how web ads react to URLs, against a local HighlanderServer that answers /click with
 * "ok". The first test feeds URLs straight into UrlOverrideHandler in web and MRAID modes. It
 * reads the results from the ad's property states, the activities started on the application, and
 * the requests the server logged. The second test loads a page through HighlanderTest, drives the
 * WebView client by hand, and checks loading, the page-loaded extraction and closing. Extras use
 * the EXTRACT form that extract builds.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.RelativeLayout;

import highlander.HighlanderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebAdTest {

	/**
	 * Field separator inside the EXTRACT strings.
	 */
	static final String D = "<-!X->";

	final Application app = RuntimeEnvironment.getApplication();
	HighlanderServer server;

	@Before
	public void start() throws Exception {
		server = new HighlanderServer().start().serve("/click", "ok");
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Joins key, regex and input with D, with empty fields between them and two trailing zero
	 * fields. For example, key K, regex r and input s give
	 * EXTRACT<-!X->K<-!X->r<-!X-><-!X-><-!X->s<-!X-><-!X-><-!X->0<-!X->0.
	 */
	static String extract(String key, String expression, String input) {
		return "EXTRACT" + D + key + D + expression + D + D + D + input + D + D + D + "0" + D + "0";
	}

	/**
	 * A fresh ad with an empty property map, so AD_CLICKED and ON_DISMISSED start out absent.
	 */
	HighlanderAd ad() {
		return new HighlanderAd(0, null, null, new HashMap<String, String>());
	}

	/**
	 * Wraps the ad and a new RelativeLayout in ValueHolders and passes null for the remaining
	 * collaborators. It returns the handler's shouldOverrideUrlLoading answer.
	 */
	boolean open(UrlOverrideHandler handler, HighlanderAd ad, Map<String, String> extras, String url) {
		ValueHolder<HighlanderAd> holder = new ValueHolder<>();
		holder.push(ad);
		ValueHolder<RelativeLayout> layout = new ValueHolder<>();
		layout.push(new RelativeLayout(app));
		return handler.shouldOverrideUrlLoading(url, app, null, layout, extras, new HighlanderImpressionTracker(null, ad, null, null),
				new PlaceholderReplacer(extras, () -> 0L), new TrackingUrlLists(extras), new ClickPropertyListener(null, holder),
				null, null, null, null);
	}

	@Test
	public void overriddenUrlsClickOnceCloseAndOpenStoresAndMraidCommands() throws Exception {
		Map<String, String> extras = new HashMap<>();
		extras.put("CLOSE_URL", "https://close.example/");
		// Names the extras evaluated for a redirect, in this order: ID must set CLICK_ID before
		// CLICK uses it.
		extras.put("URL_REDIRECT_IDENTIFIERS", "ID,CLICK");
		// Pulls the digits after id= from the URL being loaded, so the first landing URL below
		// gives CLICK_ID 42.
		extras.put("ID", extract("CLICK_ID", "id=(\\d+)", "${OVERRIDE_URL_LOADING_URL}"));
		extras.put("CLICK", extract("CLICK_URL", "", server.url() + "/click?id=${CLICK_ID}"));
		UrlOverrideHandler web = new UrlOverrideHandler(MraidType.URL_WEBVIEW);
		HighlanderAd ad = ad();

		// A plain https landing page is left to the WebView (false), but it counts as a click and
		// fires the click URL, here /click?id=42.
		assertFalse(open(web, ad, extras, "https://landing.example/page?id=42"));
		assertEquals("true", ad.getPropertyStates().get("AD_CLICKED"));
		// The click request arrives off the test thread, so this polls for up to about five
		// seconds.
		for (int i = 0; i < 50 && server.requests.isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertEquals("id=42", server.requests.get(0).query);
		// A second click on the same ad sends nothing more; the sleep gives any extra request time
		// to arrive before the count.
		assertFalse(open(web, ad, extras, "https://landing.example/page?id=43"));
		Thread.sleep(300);
		assertEquals(1, server.requests.size());

		assertTrue(open(web, ad, extras, "market://details?id=com.game"));
		assertEquals("market://details?id=com.game", shadowOf(app).getNextStartedActivity().getDataString());
		// An intent URL that carries a package opens the store page for that package.
		assertTrue(open(web, ad, extras, "intent://scan/#Intent;scheme=zxing;package=com.zxing;end"));
		assertEquals("market://details?id=com.zxing", shadowOf(app).getNextStartedActivity().getDataString());
		assertNull(ad.getPropertyStates().get("ON_DISMISSED"));
		// A URL matching CLOSE_URL is consumed and marks the ad dismissed.
		assertTrue(open(web, ad, extras, "https://close.example/"));
		assertEquals("true", ad.getPropertyStates().get("ON_DISMISSED"));

		UrlOverrideHandler mraid = new UrlOverrideHandler(MraidType.MRAID);
		HighlanderAd rich = ad();
		// In MRAID mode, the open command's url parameter is percent-decoded and opened, and it
		// counts as a click.
		assertTrue(open(mraid, rich, new HashMap<String, String>(), "mraid://open?url=https%3A%2F%2Fshop.example%2F"));
		assertEquals("https://shop.example/", shadowOf(app).getNextStartedActivity().getDataString());
		assertEquals("true", rich.getPropertyStates().get("AD_CLICKED"));
		assertTrue(open(mraid, rich, new HashMap<String, String>(), "mraid://close"));
		assertEquals("true", rich.getPropertyStates().get("ON_DISMISSED"));
	}
	@Test
	public void theHtmlRendererLoadsItsPageRunsPageLoadedExpressionsAndClosesOnItsCloseUrl() throws Exception {
		server.serve("/page", "<html><body><a href='" + server.url() + "/click?id=5'>go</a></body></html>");
		// Name-value pairs for the ad's extras. IMP pulls the link's href out of the final HTML
		// once the page has loaded.
		HighlanderAd ad = HighlanderTest.load(server, "/page", 1, "WEBVIEW_CONTENT", "BASE_URL", "https://ads.example/",
				"CLOSE_URL", "https://close.example/", "PAGE_LOADED_IDENTIFIERS", "IMP",
				"IMP", extract("IMP_URL", "href='([^']*)'", "${FINAL_HTML_BASE}"));
		RenderHost host = (RenderHost) HighlanderTest.renderer(ad);

		android.webkit.WebView web = RenderHost.getWebView(host);
		assertEquals(host.parentLayout, ((android.view.ViewGroup) ad.context.getView()).getChildAt(0));
		assertEquals("https://ads.example/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
		// Finishing the page, plus a short idle for what that posts, hides the loading view.
		shadowOf(web).getWebViewClient().onPageFinished(web, "https://ads.example/");
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		assertEquals(android.view.View.GONE, host.loadingView.getVisibility());

		host.onReady();
		// Waits for a third request and expects its query to be the id taken from the page's link.
		for (int i = 0; i < 50 && server.requests.size() < 3; i++) {
			Thread.sleep(100);
		}
		assertEquals("id=5", server.requests.get(2).query);
		// The close URL is intercepted instead of loaded, and it dismisses the ad.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://close.example/"));
		assertEquals("true", ad.getPropertyStates().get("ON_DISMISSED"));
	}
}
