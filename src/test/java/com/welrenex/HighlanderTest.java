/*
 * Exercises the Highlander module, which loads ads from JSON schemas served by a local
 * HighlanderServer. A schema gives a request url with ${...} placeholders, a render type, a
 * redirect flag, headers and default params. Some of those params are expressions run before or
 * after the request. The helpers build schemas as JSON text and build expressions as fields joined
 * by D. Tests cover picking a schema by core version and slot params, filling placeholders,
 * reading values from responses, following a redirect and choosing a renderer by render type.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.CoreValues;

import highlander.HighlanderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HighlanderTest {

	/**
	 * Field separator inside expression strings; an expression is a fixed sequence of fields, some
	 * of them left empty.
	 */
	static final String D = "<-!X->";

	final ExecutorService executor = Executors.newCachedThreadPool();
	final DeviceInfo device = new DeviceInfo(RuntimeEnvironment.getApplication());
	HighlanderServer server;

	@Before
	public void start() throws Exception {
		server = new HighlanderServer().start();
	}

	@After
	public void stop() {
		server.stop();
		executor.shutdownNow();
	}

	/** An EXTRACT expression: KEY gets what EXPRESSION picks from INPUT, else DEFAULT. */
	static String extract(String key, String expression, String input, String def) {
		// Fields in order: type, key, expression, two empty fields, input, default, one empty
		// field, then 0 and 0. As the rendered markup in the first test shows, an empty expression
		// copies the whole input into the key.
		return "EXTRACT" + D + key + D + expression + D + D + D + input + D + def + D + D + "0" + D + "0";
	}

	/**
	 * Values are inserted as given, so strings must already be quoted with q and nested objects
	 * built with json; e.g. json("a", q("b")) gives {"a":"b"}.
	 */
	static String json(String... kv) {
		StringBuilder b = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2) {
			// kv is read as name, value pairs; an odd length throws on the last name because kv[i
			// + 1] is out of bounds.
			b.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":").append(kv[i + 1]);
		}
		return b.append('}').toString();
	}

	static String q(String s) {
		// Backslashes are escaped before quotes, so the backslashes added for quotes are not
		// doubled again.
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	String schema(String url, boolean redirect, String defaults) {
		// Builds a schema with only a STATIC_BANNER entry; its request sends an X-Slot header
		// filled from the PLACEMENT_ID placeholder.
		return json("STATIC_BANNER", json("url", q(server.url() + url), "renderType", "4", "redirect", "" + redirect,
				"headers", json("X-Slot", q("${PLACEMENT_ID}")), "defaults", defaults));
	}

	/**
	 * Loads an ad of the Highlander module from the schema that server hands it at /schema: it solicits url, puts
	 * the answer in the param answerKey and renders by renderType; params are more name, value pairs.
	 */
	static HighlanderAd load(HighlanderServer server, String url, int renderType, String answerKey, String... params) {
		// POST_REQUEST_IDENTIFIERS names the expressions to run after the request, here only A,
		// which stores the whole response under answerKey.
		List<String> defaults = new ArrayList<>(Arrays.asList("POST_REQUEST_IDENTIFIERS", q("A"), "A",
				q(extract(answerKey, "", "${SOLICIT_RESPONSE}", ""))));
		for (int i = 0; i < params.length; i += 2) {
			defaults.addAll(Arrays.asList(params[i], q(params[i + 1])));
		}
		server.serve("/schema", json("STATIC_INTERSTITIAL", json("url", q(server.url() + url), "renderType", "" + renderType,
				"redirect", "false", "defaults", json(defaults.toArray(new String[0])))));
		// The slot params point DEFAULT_SCHEMA at /schema, so the ad is built from the schema
		// served just above.
		HighlanderAd ad = (HighlanderAd) NetworkAdsTest.provider(29, "DEFAULT_SCHEMA=" + server.url() + "/schema",
				Executors.newCachedThreadPool()).loadAd(AdSpec.STATIC_INTERSTITIAL, new HashMap<String, String>());
		// Runs the main-looper work the load posted, such as building the ad's views.
		shadowOf(Looper.getMainLooper()).idle();
		return ad;
	}

	static AdRenderer renderer(HighlanderAd ad) {
		// Reaches the renderer through the impression tracker's ad, which is cast to
		// AdViewListener.
		return ((AdViewListener) HighlanderAd.getImpressionTracker(ad).ad).listener;
	}

	/** The Highlander module's provider, built for this core version. */
	AdProvider provider(String cv, String slotParams) {
		// Sets the global core version that drives the provider's schema choice; it stays set for
		// later loads.
		CoreValues.cv = cv;
		return NetworkAdsTest.provider(29, slotParams, executor);
	}

	@Test
	public void theSchemaForThisBuildRendersTheSolicitedMarkupInTheAdsSlot() {
		String content = json("POST_REQUEST_IDENTIFIERS", q("E1"),
				"E1", q(extract("WEBVIEW_CONTENT", "", "${SOLICIT_RESPONSE}", "")));
		// /ad answers with markup holding ${cv} and ${who}; the rendered text shows them filled
		// from the request's query values.
		server.serve("/schema/range", schema("/ad?cv=${BUILD_CV}&who=${PLACEMENT_ID}", false, content))
				.serve("/schema/default", schema("/other", false, content))
				.serve("/ad", "<html><body>ad ${cv} for ${who}</body></html>");
		// CV_RANGE_1_3 picks /schema/range for core version 2; with version 5 the load falls back
		// to DEFAULT_SCHEMA, as the later checks show.
		String slot = "CV_RANGE_1_3=" + server.url() + "/schema/range;DEFAULT_SCHEMA=" + server.url() + "/schema/default";
		Map<String, String> ctx = new HashMap<>();
		ctx.put("PLACEMENT_ID", "level-end");

		EmptyMarker3 loaded = provider("2", slot).loadAd(AdSpec.STATIC_BANNER, ctx);
		shadowOf(Looper.getMainLooper()).idle();

		HighlanderAd ad = (HighlanderAd) loaded;
		ViewGroup root = (ViewGroup) ((ViewGroup) ad.adView().getView()).getChildAt(0);
		WebView web = (WebView) root.getChildAt(0);
		assertEquals("<html><body>ad 2 for level-end</body></html>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		// Request 0 fetched the schema and request 1 is the ad request that carried the slot
		// header.
		assertEquals("level-end", server.requests.get(1).headers.get("X-slot"));
		assertEquals("level-end", ad.getPropertyStates().get("PLACEMENT_ID"));

		assertTrue(provider("5", slot).loadAd(AdSpec.STATIC_BANNER, ctx) instanceof HighlanderAd);
		// With core version 5 the default schema's /other url is requested, as the fourth request
		// overall.
		assertEquals("/other", server.requests.get(3).path);
		// Version 5 is outside the range and no DEFAULT_SCHEMA is given, so no schema applies.
		assertTrue(provider("5", "CV_RANGE_1_3=x").loadAd(AdSpec.STATIC_BANNER, ctx) instanceof NullSchemaFailure);
		// With TABLET_ONLY=1 this load fails as TabletOnlyFailure on the test device.
		assertTrue(provider("2", slot + ";TABLET_ONLY=1").loadAd(AdSpec.STATIC_BANNER, ctx) instanceof TabletOnlyFailure);
		// The server serves nothing at /missing, so fetching the schema fails.
		assertTrue(provider("2", "DEFAULT_SCHEMA=" + server.url() + "/missing").loadAd(AdSpec.STATIC_BANNER, ctx)
				instanceof SchemaLoadFailure);
	}

	@Test
	public void expressionsAndPlaceholdersShapeTheRequestAndReadTheResponse() throws Exception {
		// The bid response holds markup with a ${body} placeholder and comes with a rewarded
		// completion header.
		server.serve("/bid", "{\"seatbid\":[{\"bid\":[{\"price\":1.25,\"adm\":\"<b>${body}</b>\"}]}]}",
				"x-rewarded-video-completion-url", "http://done.example/?a=1");
		Map<String, String> defaults = new HashMap<>();
		defaults.put("PRE_REQUEST_IDENTIFIERS", "SIZE_RULE");
		// A pre-request CONTAINS expression that sets SIZE from DEVICE; for DEVICE "tablet-10"
		// SIZE comes out 728, as the query assert shows.
		defaults.put("SIZE_RULE", "CONTAINS" + D + "SIZE" + D + "tablet" + D + D + D + "${DEVICE}" + D + "320" + D + "728" + D + D);
		defaults.put("POST_REQUEST_IDENTIFIERS", "ADM");
		// Takes seatbid[0].bid[0].adm from the JSON response, or "none" when it is absent.
		defaults.put("ADM", extract("MARKUP", "JSON:seatbid:0:bid:0:adm", "${SOLICIT_RESPONSE}", "none"));
		// Placeholders in the url and body are filled from params. With GDPR_APPLIES and
		// BLANK_GDPR_VALUES set, the asserts expect the IP, IMEI and user agent to come out empty.
		AdRequestTemplate template = new AdRequestTemplate(server.url() + "/bid?w=${SIZE}&ip=${DEVICE_IP_ADDRESS}&imei=${IMEI}", "POST",
				"ua=${USER_AGENT}", new HashMap<String, String>(), defaults, 4, false);
		PendingAdRequest pending = new PendingAdRequest(1, 1, template, new HashMap<String, String>());
		Map<String, String> params = new HashMap<>();
		params.put("DEVICE", "tablet-10");
		params.put("DEVICE_IP_ADDRESS", "10.1.2.3");
		params.put("USER_AGENT", "agent");
		params.put("MAP_HEADERS", "true");
		params.put("BLANK_GDPR_VALUES", "true");
		params.put("GDPR_APPLIES", "true");
		params.put("QUERY_IMEI", "true");
		// The device does have an IMEI, so the empty imei in the query comes from blanking, not
		// from a missing value.
		shadowOf((android.telephony.TelephonyManager) RuntimeEnvironment.getApplication().getSystemService("phone")).setImei("3579");

		AdSolicitor<PendingAdRequest> solicitor = new AdSolicitor<>(device, params, new RenderTypeDispatcher(device, 4), pending, executor);
		// Runs the request synchronously and returns the params after the post-request
		// expressions.
		Map<String, String> result = solicitor.solicit(pending.getAdUnit(), solicitor.getParams());

		assertEquals("w=728&ip=&imei=", server.requests.get(0).query);
		assertEquals("ua=", server.requests.get(0).body);
		// AUCTION_PRICE is taken from the bid's price.
		assertEquals("1.25", result.get("AUCTION_PRICE"));
		// The markup's ${body} is filled with the request body "ua=", giving <b>ua=</b>.
		assertEquals("<b>ua=</b>", result.get("MARKUP"));
		// With MAP_HEADERS set, a response header is also stored under RESPONSE_HEADER_UPPER_
		// followed by its upper-cased name.
		assertEquals("http://done.example/?a=1", result.get("RESPONSE_HEADER_UPPER_X-REWARDED-VIDEO-COMPLETION-URL"));
		assertEquals("200", result.get("HTTP_RESPONSE_CODE"));
	}

	@Test
	public void aRedirectIsFollowedAndItsAnswerParsedBeforeRendering() throws Exception {
		// /first answers with a JSON next url. /landing answers with markup holding ${id}, which
		// the redirect's query id=7 fills.
		server.serve("/first", "{\"next\":\"" + server.url() + "/landing?id=7\"}").serve("/landing", "<p>landing ${id}</p>");
		// R stores the next url as REDIRECT. REDIRECT_IDENTIFIERS then runs C on the redirect's
		// response, taking the text captured inside <p>.
		String defaults = json("POST_REQUEST_IDENTIFIERS", q("R"), "R", q(extract("REDIRECT", "JSON:next", "${SOLICIT_RESPONSE}", "")),
				"REDIRECT_IDENTIFIERS", q("C"),
				"C", q(extract("WEBVIEW_CONTENT", "<p>(.*)</p>", "${REDIRECT_RESPONSE}", "none")));
		// Parses the schema text directly, with no schema fetch from the server.
		Map<AdSpec, SizeProvider> schema = SchemaLoader.parse(schema("/first", true, defaults));

		AbstractParamsAd ad = new HighlanderRequest(device, schema, new HashMap<String, String>(), executor, null)
				.request(AdSpec.STATIC_BANNER);

		// The second request went to the redirect target.
		assertEquals("/landing", server.requests.get(1).path);
		assertEquals("landing 7", ad.getParams().get("WEBVIEW_CONTENT"));
		try {
			// The schema defines only STATIC_BANNER, so a NATIVE request must throw
			// HighlanderException.
			new HighlanderRequest(device, schema, new HashMap<String, String>(), executor, null).request(AdSpec.NATIVE);
			throw new AssertionError("no request for NATIVE");
		} catch (HighlanderException expected) {
		}
	}

	@Test
	public void theRenderTypePicksTheRendererAndRewardedUrlsGetTheCurrency() throws Exception {
		Map<String, String> response = new HashMap<>();
		// Lower-case header keys, unlike the UPPER form mapped in the previous test.
		response.put("RESPONSE_HEADER_x-rewarded-video-completion-url", "http://done.example/?a=1");
		response.put("RESPONSE_HEADER_x-rewarded-video-currency-name", "gold coins");

		assertTrue(new RenderTypeDispatcher(device, 4).render(response, null) instanceof WebViewRenderer);
		// The completion url gains customer_id, rcn with the currency name form-encoded ("gold
		// coins" becomes gold+coins), rca, nv and v.
		assertEquals("http://done.example/?a=1&customer_id=&rcn=gold+coins&rca=&nv=4.8.0&v=1",
				response.get("REWARDED_VIDEO_COMPLETION_URL"));
		// Render types 2, 5 and 6 must be rejected with AdException, while 9 only has to fail with
		// some RuntimeException.
		for (int type : new int[] {2, 5, 6}) {
			try {
				new RenderTypeDispatcher(device, type).render(response, null);
				throw new AssertionError("type " + type);
			} catch (AdException expected) {
			}
		}
		try {
			new RenderTypeDispatcher(device, 9).render(response, null);
			throw new AssertionError("type 9");
		} catch (RuntimeException expected) {
		}
	}
}
