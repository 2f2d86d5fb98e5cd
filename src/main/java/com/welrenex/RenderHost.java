/*
 * Renders an HTML ad from the config's WEBVIEW_CONTENT in a WebView. The constructor rejects empty
 * content, fetches the Open Measurement script only when OMSDK_ENABLED is true, and fires the
 * impression URLs at once when IMPRESSIONS_ON_LOAD is set. onRequest builds the loading layout
 * with the WebView beneath it, wires the page clients, loads the HTML and hands the layout to the
 * display. onReady then fires impressions if they did not fire on load, and may load HTML that was
 * held back. The static accessors give code holding a host read access to its fields; setAdSession
 * is the one writer.
 */
package com.welrenex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.iab.omid.library.iqzone.adsession.AdSession;

import java.util.Map;

/**
 * Render type 1: HTML (WEBVIEW_CONTENT) in a WebView over a loading view, with page-loaded
 * expressions, URL overrides and, when OMSDK_ENABLED and a script is shipped, an Open Measurement
 * session. Renders on the main thread.
 */
public class RenderHost implements AdRenderer {
	public static final Logger2 log = LoggerFactory.getLogger(RenderHost.class);

	public final DeviceInfo env;
	public final Context context;
	public final Map<String, String> config;
	public final AdListener2 listener;
	public final String html;
	public final TrackingUrlLists tracker;
	public final PlaceholderReplacer impressionTracker;
	public final OmSdkProvider omSdk;
	/**
	 * Stays null unless OMSDK_ENABLED parses as true; isOmEnabled tests only this field, so a
	 * provider answering null also leaves measurement off.
	 */
	public String omSdkJs;
	/**
	 * Null until setAdSession stores a session; isSessionActive, getAdSession and getActivity all
	 * read this field.
	 */
	public AdSession adSession;
	/**
	 * These three are null until onRequest builds them, and onReady's content load uses webView,
	 * so onRequest must run first.
	 */
	public WebView webView;
	public RelativeLayout parentLayout;
	public View loadingView;

	public RenderHost(DeviceInfo env, Map<String, String> config, AdListener2 listener) throws HighlanderException {
		this.env = env;
		this.context = env.getContext();
		this.config = config;
		this.listener = listener;
		this.html = config.get("WEBVIEW_CONTENT");
		if (DateFormats.isEmptyContent(html)) {
			throw new HighlanderException("ORMMA - Nothing to render");
		}
		omSdk = env.getOmSdkProvider();
		// Boolean.parseBoolean accepts only "true" in any case; a missing or other value leaves
		// omSdkJs null.
		if (Boolean.parseBoolean(config.get("OMSDK_ENABLED"))) {
			omSdkJs = omSdk.getOmSdkJs();
		}
		tracker = new TrackingUrlLists(config);
		impressionTracker = new PlaceholderReplacer(config, new ElapsedSinceTaskB(this, System.currentTimeMillis()));
		// Compared ignoring case here and in onReady, so exactly one of the two places fires the
		// impression URLs.
		if ("true".equalsIgnoreCase(config.get("IMPRESSIONS_ON_LOAD"))) {
			TrackingClient.trackAll(new ImpressionContext(context), impressionTracker.replaceAllPlaceholders(tracker.getImpUrls()));
		}
	}

	@Override
	public void onRequest(AdDisplay display) {
		// The factory's view is cast to RelativeLayout, and a layout of another type fails here
		// with ClassCastException.
		parentLayout = (RelativeLayout) new LoadingViewFactory(context).createView();
		loadingView = parentLayout.findViewById(ViewIds.loadingProgress);
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		ValueHolder<RelativeLayout> layout = new ValueHolder<RelativeLayout>();
		layout.push(parentLayout);
		webView.setWebViewClient(new AdWebViewClient(this, layout, display));
		webView.setWebChromeClient(new AdWebChromeClient(this));
		// Index 0 places the WebView beneath the loading view already in the layout; -1 is
		// MATCH_PARENT for both width and height.
		parentLayout.addView(webView, 0, new RelativeLayout.LayoutParams(-1, -1));
		new HtmlLoader(this).call(null);
		ValueHolder<View> shown = new ValueHolder<View>();
		shown.push(parentLayout);
		display.show(new AdViewWrapper(env, parentLayout), new RenderEngineListener(this, shown), impressionTracker);
	}

	/**
	 * The ad is on screen: impressions fire unless they fired on load, and content held back for
	 * the show (CONSTRUCT_ON_SHOW without PRE_RENDER) loads now.
	 */
	@Override
	public void onReady() {
		impressionTracker.markStart();
		if (!"true".equalsIgnoreCase(config.get("IMPRESSIONS_ON_LOAD"))) {
			TrackingClient.trackAll(new ImpressionContext(context), impressionTracker.replaceAllPlaceholders(tracker.getImpUrls()));
		}
		// Unlike the IMPRESSIONS_ON_LOAD checks, these comparisons are case-sensitive, so "TRUE"
		// does not count. Example: CONSTRUCT_ON_SHOW "true" with PRE_RENDER absent loads the HTML
		// here.
		if ("true".equals(config.get("CONSTRUCT_ON_SHOW")) && !"true".equals(config.get("PRE_RENDER"))) {
			String base = config.get("BASE_URL");
			// A blank BASE_URL becomes null, so the page loads without a base URL.
			webView.loadDataWithBaseURL(DateFormats.isBlank(base) ? null : base, html, "text/html", "UTF-8", null);
		}
	}

	public Map<String, String> getConfig() {
		return config;
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static Context getContext(RenderHost host) {
		return host.context;
	}

	public static String getHtml(RenderHost host) {
		return host.html;
	}

	/** The HTML as the page-loaded expressions get it. */
	public static String getIdentifiers(RenderHost host) {
		// Returns the same html field as getHtml.
		return host.html;
	}

	public static boolean isOmEnabled(RenderHost host) {
		return host.omSdkJs != null;
	}

	public static String getOmSdkJs(RenderHost host) {
		return host.omSdkJs;
	}

	public static OmSdkProvider getOmsdkSettings(RenderHost host) {
		return host.omSdk;
	}

	public static AdSession getAdSession(RenderHost host) {
		return host.adSession;
	}

	/**
	 * Returns the ad session, the same field that getAdSession reads.
	 */
	public static AdSession getActivity(RenderHost host) {
		return host.adSession;
	}

	public static boolean isSessionActive(RenderHost host) {
		return host.adSession != null;
	}

	public static AdSession setAdSession(RenderHost host, AdSession session) {
		host.adSession = session;
		return session;
	}

	public static WebView getWebView(RenderHost host) {
		return host.webView;
	}

	public static RelativeLayout getParentLayout(RenderHost host) {
		return host.parentLayout;
	}

	public static View getLoadingView(RenderHost host) {
		return host.loadingView;
	}

	public static TrackingUrlLists getTracker(RenderHost host) {
		return host.tracker;
	}

	/**
	 * Returns the placeholder replacer that expands the impression URLs.
	 */
	public static PlaceholderReplacer getAdListener(RenderHost host) {
		return host.impressionTracker;
	}

	public static AdListener2 getRefreshCallback(RenderHost host) {
		return host.listener;
	}

	/** Takes the dismissed ad's view out of the layout it was shown in. */
	public static void setCurrentView(View view) {
		// Only a view whose parent is a ViewGroup is detached; a null view or one without a parent
		// is ignored.
		if (view != null && view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	/** Takes the dismissed ad's WebView out of its layout. */
	public static void attachWebView(WebView webView) {
		setCurrentView(webView);
	}
}
