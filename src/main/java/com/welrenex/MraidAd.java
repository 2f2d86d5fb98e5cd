/*
 * Builds and shows an MRAID HTML ad in a WebView from a string map of settings. The constructor
 * rejects empty content, sets up the layout, density, cookie and macro helpers, and may fire
 * impressions at load. createMraidAd then builds the WebView, assembles the final HTML from
 * WEBVIEW_CONTENT and an optional prefix and postfix, and either loads it at once or leaves
 * loading to onViewShown when CONSTRUCT_ON_SHOW is "true". loadHtml injects the OM script if
 * enabled, the MRAID script and the JavaScript interface, then puts the WebView in the container.
 * The static accessors let helper classes read and set this ad's fields.
 */
package com.welrenex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.iab.omid.library.iqzone.ScriptInjector;
import com.iab.omid.library.iqzone.adsession.AdEvents;
import com.iab.omid.library.iqzone.adsession.AdSession;
import com.welrenex.imd.MraidInterface;

import java.util.Map;
import java.util.Collection;
import java.util.concurrent.ExecutorService;

public class MraidAd extends MraidBaseAd {
	public static final Logger2 log = LoggerFactory.getLogger(MraidAd.class);
	public final Context context;
	public final DeviceInfo config;
	public final AdListener2 mraidListener;
	public AdDisplay callback;
	public final RelativeLayout rootLayout;
	public RelativeLayout container;
	public WebViewBridge webView;
	public WebView displayWebView;
	public int chunkSize;
	public String htmlContent;
	public final PlaceholderReplacer impressionTracker;
	public final ClickMacroReplacer mraidConfig;
	public LifecycleCallbacks mraidBridge;
	public final DensityHelper densityHelper;
	public String omSdkJs;
	public AdSession omSession;
	public boolean omEnabled = false;
	public final SerialExecutor taskQueue;
	public TrackingUrlLists params;
	public ExecutorService executor;

	public MraidAd(Context context, DeviceInfo config, Map<String, String> map, AdListener2 mraidListener,
			ExecutorService executor) throws HighlanderException {
		super(map);
		taskQueue = new SerialExecutor(executor);
		this.config = config;
		this.executor = executor;

		// OM stays off unless OMSDK_ENABLED is "true", ignoring case; any exception while reading
		// the setting is only logged.
		try {
			omEnabled = Boolean.parseBoolean(getConfig().get("OMSDK_ENABLED"));
		} catch (Exception ex) {
			log.debug("Unable to parse OMSDK_ENABLED: " + ex);
		}
		if (omEnabled) {
			omSdkJs = config.getOmSdkProvider().getOmSdkJs();
			// OM also needs the provider's script, and a null script turns the flag back off, so
			// loadHtml never injects a null script.
			omEnabled = omSdkJs != null;
		}

		this.mraidListener = mraidListener;
		this.context = context;
		String htmlBase = getConfig().get("WEBVIEW_CONTENT");
		chunkSize = 2048;
		if (htmlBase != null && "true".equals(getConfig().get("SHOW_LOGS"))) {
			log.debug("CONTENTLOGZ ORIGINALCONTENTMRAID:");
			// Raw content is logged only when SHOW_LOGS is "true", in chunkSize slices; for
			// example, 5000 characters log as pieces of 2048, 2048 and 904.
			for (int i = 0; i < htmlBase.length(); i += chunkSize) {
				log.debug(htmlBase.substring(i, Math.min(htmlBase.length(), i + chunkSize)));
			}
		}
		// Construction fails with HighlanderException when isEmptyContent accepts the content,
		// before any layout, tracker or cookie setting is made.
		if (DateFormats.isEmptyContent(htmlBase)) {
			throw new HighlanderException("MRAID - Nothing to render");
		}
		this.params = new TrackingUrlLists(map);
		LoadingViewFactory viewFactory = new LoadingViewFactory(context);
		this.rootLayout = (RelativeLayout) viewFactory.createView();
		this.rootLayout.setBackgroundColor(Color.BLACK);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		this.densityHelper = new DensityHelper(context, metrics.density);
		// CookieManager is process-wide, so this setting reaches every WebView in the app,
		// including file-scheme cookies, not only this ad.
		if ("true".equals(getConfig().get("ENABLE_COOKIES_GLOBAL"))) {
			CookieManager cookieManager = CookieManager.getInstance();
			CookieManager.setAcceptFileSchemeCookies(true);
			cookieManager.setAcceptCookie(true);
			cookieManager.acceptCookie();
		}
		long cts = System.currentTimeMillis();
		// The impression macro replacer gets a task bound to this ad and the construction time in
		// milliseconds.
		this.impressionTracker = new PlaceholderReplacer(getConfig(), new ElapsedTimeTask(this, cts));
		this.mraidConfig = new ClickMacroReplacer(getConfig());
		Collection<String> trackers;
		// IMPRESSIONS_ON_LOAD picks the one place impressions fire: here, or in onViewShown, which
		// tests the same key the same way. No OM session has started yet here, so MraidAdSetupTask
		// records the OM impression once it has.
		if ("true".equalsIgnoreCase(getConfig().get("IMPRESSIONS_ON_LOAD"))) {
			ImpressionContext impressionContext = new ImpressionContext(context);
			trackers = this.impressionTracker.replaceAllPlaceholders(this.params.getImpUrls());
			TrackingClient.trackAll(impressionContext, trackers);
			if (omEnabled) {
				try {
					AdEvents adEvents = AdEvents.createAdEvents(this.omSession);
					adEvents.impressionOccurred();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The static methods from here on let helper classes reach a given ad's fields and methods.
	 * setOmSession and setDisplayWebView return the value they store.
	 */
	public static void notifyViewShown(MraidAd ad) {
		ad.onViewShown();
	}

	public static AdSession getOmSession(MraidAd ad) {
		return ad.omSession;
	}

	public static DeviceInfo getDeviceInfo(MraidAd ad) {
		return ad.config;
	}

	public static RelativeLayout getRootLayout(MraidAd ad) {
		return ad.rootLayout;
	}

	public static LifecycleCallbacks getMraidBridge(MraidAd ad) {
		return ad.mraidBridge;
	}

	public static Logger2 getLog() {
		return log;
	}

	public static WebView getDisplayWebView(MraidAd ad) {
		return ad.displayWebView;
	}

	public static WebViewBridge getWebView(MraidAd ad) {
		return ad.webView;
	}

	public static Context getContext(MraidAd ad) {
		return ad.context;
	}

	public static PlaceholderReplacer getImpressionTracker(MraidAd ad) {
		return ad.impressionTracker;
	}

	public static TrackingUrlLists getParams(MraidAd ad) {
		return ad.params;
	}

	public static AdListener2 getMraidListener(MraidAd ad) {
		return ad.mraidListener;
	}

	public static RelativeLayout getContainer(MraidAd ad) {
		return ad.container;
	}

	public static DensityHelper getDensityHelper(MraidAd ad) {
		return ad.densityHelper;
	}

	public static boolean isOmEnabled(MraidAd ad) {
		return ad.omEnabled;
	}

	public static AdSession setOmSession(MraidAd ad, AdSession omSession) {
		ad.omSession = omSession;
		return omSession;
	}

	public static void handleTouchPoints(MraidAd ad, PointF down, PointF up) {
		ad.handleTouch(down, up);
	}

	public static String getHtmlContent(MraidAd ad) {
		return ad.htmlContent;
	}

	/**
	 * Trims and parses AD_UNIT_SIZE_HEIGHT, so " 250 " gives 250. A missing key or a non-numeric
	 * value is logged and yields null, so callers must handle null.
	 */
	@Override
	public Integer getAdUnitHeight() {

		String param = getConfig().get("AD_UNIT_SIZE_HEIGHT");
		try {
			return Integer.parseInt(param.trim());
		} catch (Exception e1) {
			log.error("ERROR:", e1);
		}
		return null;
	}

	/**
	 * Parses AD_UNIT_SIZE_WIDTH the same way as getAdUnitHeight, returning null on a missing or
	 * bad value.
	 */
	@Override
	public Integer getAdUnitWidth() {

		String param = getConfig().get("AD_UNIT_SIZE_WIDTH");
		try {
			return Integer.parseInt(param.trim());
		} catch (Exception e1) {
			log.error("ERROR:", e1);
		}
		return null;
	}

	/**
	 * Each call builds a new bridge; createMraidAd stores its bridge in mraidBridge, and that
	 * stored bridge is what callback.show receives.
	 */
	public final LifecycleCallbacks createBridge() {

		return new MraidLifecycleBridge(this);
	}

	/**
	 * Needs createMraidAd to have run first, since it uses the webView and, through loadHtml, the
	 * container assigned there.
	 */
	public final void onViewShown() {
		// markStart runs first so that it precedes the impression URL expansion later in this
		// method.
		this.impressionTracker.markStart();

		log.debug("adViewShown mraid");
		String shownJs;
		// With CONSTRUCT_ON_SHOW, createMraidAd skipped loadHtml, so the HTML loads here, after
		// the root layout is added to the WebView.
		if ("true".equals(getConfig().get("CONSTRUCT_ON_SHOW"))) {
			this.webView.addView(this.rootLayout);
			this.loadHtml();
		}

		if ((shownJs = getConfig().get("ON_SHOWN_JS")) != null) {
			JavascriptInjector.inject(shownJs, this.webView);
		}

		// Impressions fire here only when IMPRESSIONS_ON_LOAD is not "true", ignoring case, so the
		// constructor and this method never both fire them.
		if (!"true".equalsIgnoreCase(getConfig().get("IMPRESSIONS_ON_LOAD"))) {
			TrackingClient.trackAll(new ImpressionContext(this.context),
					this.impressionTracker.replaceAllPlaceholders(this.params.getImpUrls()));
			if (omEnabled) {
				try {
					AdEvents adEvents = AdEvents.createAdEvents(this.omSession);
					adEvents.impressionOccurred();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}

		// The key's presence alone, whatever its value, injects a script that calls
		// MraidInterface.startVideo when the page has any video element.
		if (this.getConfig().containsKey("JAVASCRIPT_INJECTION_ON_AD_VIEW_SHOWN")) {
			JavascriptInjector.inject(
					"(function () {var videos = document.getElementsByTagName('video');if (videos.length > 0) {window.MraidInterface.startVideo();}})()",
					this.webView);
		}

		if (this.getConfig().containsKey("JAVASCRIPT_INJECTION_ON_AD_VIEW_SHOWN_VALUE")) {
			JavascriptInjector.inject(this.getConfig().get("JAVASCRIPT_INJECTION_ON_AD_VIEW_SHOWN_VALUE"), this.webView);
		}

		// The immediate variant is posted to the handler rather than run inline, so it runs only
		// after this method returns; the other variant waits 5000 ms.
		if (this.getConfig().containsKey("JAVASCRIPT_INJECTION_AFTER_AD_VIEW_SHOWN_IMMEDIATE_VALUE")) {
			this.config.getHandler().post(new JsInjectionTask(this));
		}

		if (this.getConfig().containsKey("JAVASCRIPT_INJECTION_AFTER_AD_VIEW_SHOWN_VALUE")) {
			this.config.getHandler().postDelayed(new DelayedJsInjectionTask(this), 5000L);
		}

		CloseButtonHelper2.addCloseButton(this.webView, this.getConfig());
	}

	public final void loadHtml() {

		VideoDoneScriptInjector videoDoneScriptInjector = (new VideoDoneScriptInjector(this));

		String baseUrl = this.getConfig().get("BASE_URL");
		// A blank or whitespace-only BASE_URL becomes null, so loadDataWithBaseURL gets no base
		// URL rather than an empty one.
		if (baseUrl == null || baseUrl.trim().equals("")) {
			baseUrl = null;
		}

		if (omEnabled) {
			try {
				// If OM script injection throws either exception, it is only printed and nothing
				// is loaded in this branch, but the script injection and interface steps below
				// still run.
				final String newHtml = ScriptInjector.injectScriptContentIntoHtml(omSdkJs, this.htmlContent);

				this.webView.loadDataWithBaseURL(baseUrl, newHtml, "text/html", "UTF-8", "");

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

		} else {
			this.webView.loadDataWithBaseURL(baseUrl, this.htmlContent, "text/html", "UTF-8", null);
		}
		AdSolicitor.logLong("htmlbase:", htmlContent);

		// The MRAID script and the optional pre-interface script are injected after the load call,
		// and the interface object is added after both.
		JavascriptInjector.inject(MraidScripts.MRAID_JS, this.webView);
		if (getConfig().containsKey("JAVASCRIPT_INJECTION_BEFORE_INTERFACE_ADDED")) {
			JavascriptInjector.inject(getConfig().get("JAVASCRIPT_INJECTION_BEFORE_INTERFACE_ADDED"), this.webView);
		}

		// The interface receives the callback and container assigned in createMraidAd, so calling
		// loadHtml before that method passes null for both.
		this.webView.addJavascriptInterface(
				new MraidInterface(this.context, this.config, this.callback, this.getConfig(), this.mraidListener,
						videoDoneScriptInjector, this.container, this.executor, this.impressionTracker),
				"MraidInterface");

		RelativeLayout.LayoutParams layoutParams;
		(layoutParams = new RelativeLayout.LayoutParams(-1, -1)).addRule(13);
		// In the CONSTRUCT_ON_SHOW path, the container was already handed to callback.show, so the
		// WebView joins it only when the ad is shown.
		this.container.addView(this.webView, layoutParams);
	}

	public static void handleTouch(MraidAd ad, PointF down, PointF up) {
		ad.handleTouch(down, up);
	}

	public static WebView setDisplayWebView(MraidAd ad, WebView displayWebView) {
		ad.displayWebView = displayWebView;
		return displayWebView;
	}

	@Override
		public void createMraidAd(AdDisplay callback) throws HighlanderException {
			String disk;
			this.callback = callback;
			// The setup task is handed to the task queue first, before the container and WebView
			// below are created.
			taskQueue.execute(new MraidAdSetupTask(this));
			log.debug("creating mraid ad");
			this.container = new RelativeLayout(this.context);
			this.container.setBackgroundColor(Color.BLACK);
			this.webView = new MraidWebViewWrapper(this, this.context, executor);
			// Unlike ENABLE_COOKIES_GLOBAL, this setting allows third-party cookies for this
			// WebView only.
			if ("true".equals(getConfig().get("ENABLE_COOKIES"))) {
				CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
			}
			this.mraidBridge = this.createBridge();
			this.webView.clearCache(true);
			this.webView.setFocusable(true);
			this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			this.webView.setScrollContainer(true);
			if ("true".equals(getConfig().get("MIXED_CONTENT"))) {
				this.webView.getSettings().setMixedContentMode(0); 
			}

			this.webView.setLayerType(2,  null);
			WebSettings settings = this.webView.getSettings();
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(false);
			settings.setJavaScriptEnabled(true);

			try {
				// This setter is missing on older platform versions; there, the NoSuchMethodError
				// is logged and setup continues.
				settings.setMediaPlaybackRequiresUserGesture(false);
			} catch (NoSuchMethodError e) {
				log.warn("NO SUCH METHOD SWALLOW", e);
			}

			// Build.VERSION.SDK is the API level as a string, so plugins are switched on only at
			// level 7 or below.
			if (Integer.valueOf(Build.VERSION.SDK).intValue() <= 7) {
				settings.setPluginState(WebSettings.PluginState.ON);
			}

			settings.setUseWideViewPort(false);
			this.webView.setVerticalScrollBarEnabled(false);
			this.webView.setHorizontalScrollBarEnabled(false);
			this.webView.setWebViewClient(new MraidWebViewClient(this, callback));
			WebChromeClient client = new WebConsoleClient(this);
			this.webView.setWebChromeClient(client);
			// Unless DONT_ESCAPE_RAW is "true", every backslash is removed, so a\"b becomes a"b.
			if ("true".equals(getConfig().get("DONT_ESCAPE_RAW"))) {
				disk = getConfig().get("WEBVIEW_CONTENT");
			} else {
				disk = getConfig().get("WEBVIEW_CONTENT").replaceAll("\\\\", "");
			}
			String prefix = getConfig().get("AD_UNIT_HTML_PREFIX");
			String additional = getConfig().get("AD_UNIT_HTML_POSTFIX");
			// postfixFlag keeps the raw AD_UNIT_HTML_POSTFIX value, because additional may be
			// cleared or unescaped below; the html branch is taken only when that raw value is
			// "true".
			String postfixFlag = getConfig().get("AD_UNIT_HTML_POSTFIX");

			// The prefix and postfix are used only as a pair: if either is missing both become
			// null, and when both exist backslashes are stripped from each.
			if (prefix != null && additional != null) {
				additional = additional.replaceAll("\\\\", "");
				prefix = prefix.replaceAll("\\\\", "");
			} else {
				additional = null;
				prefix = null;
			}
			
			// The "<body>" test is exact and case-sensitive, so a tag with attributes such as
			// <body class='x'> does not count.
			boolean body = disk.contains("<body>");
			if (prefix != null && additional != null) {
				log.debug("htmlBase uses our prefix/postfix html");
				this.htmlContent = prefix + disk + additional;
			} else if (disk.contains("<html>") && postfixFlag != null && postfixFlag.equals("true")) {
				log.debug("htmlBase uses its own html");
				if (body) {
					// This branch is reached only when the pair above was cleared, so prefix and
					// additional are both null here, and the default head and "</body></html>" are
					// always used.
					String startAddition = null;
					if (prefix == null) {
						startAddition = "<!DOCTYPE HTML><html><head><style type='text/css'>body{background: black}img{position:absolute; left:0; top:0; height: 100%; width: 100%;}div{max-width: 100%; max-height: 100%;}</style></head><body>";
					} else {
						startAddition = prefix;
					}

					String endAddition;
					if (additional == null) {
						endAddition = "</body></html>";
					} else {
						endAddition = additional;
					}

					// Adding 6 skips "<body>". Without a "</body>" after it, the body runs to the end
					// of the content.
					int startIndex = disk.indexOf("<body>") + 6;
					int endIndex = disk.indexOf("</body>", startIndex);
					if (endIndex < 0) {
						endIndex = disk.length();
					}
					// For example, "<html><body>X</body></html>" gives body1 "X", and htmlContent
					// becomes the default head, "X" and "</body></html>".
					String body1 = disk.substring(startIndex, endIndex);
					this.htmlContent = startAddition + body1 + endAddition;
				} else {
					log.debug("htmlbase untouched");
					this.htmlContent = disk;
				}
			} else {
				log.debug("htmlBase uses our html");
				// For example, "<p>hi</p>" contains no <body>, so it becomes the default head
				// followed by "<body><p>hi</p></body></html>".
				this.htmlContent = "<!DOCTYPE HTML><html><head><style type='text/css'>body{background: black}img{position:absolute; left:0; top:0; height: 100%; width: 100%;}div{max-width: 100%; max-height: 100%;}</style></head>" + 
						(body ? "" : "<body>") + disk + (body ? "" : "</body>") + "</html>";
			}

			log.debug("before htmlbase");
			if ("true".equals(getConfig().get("USE_HTMLBASE"))) {
				log.debug("use htmlbase");
			} else {
				if ("true".equals(getConfig().get("UNESCAPE_SPECIAL"))) {
					// Replaces the literal text u003d with = and u0026 with &, then strips a
					// leading "CDATA[" and, only in that case, a trailing "]]>"; so "CDATA[a=b]]>"
					// becomes "a=b".
					disk = this.htmlContent.replaceAll("u003d", "=").replaceAll("u0026", "&");
					if (disk.startsWith("CDATA[")) {
						disk = disk.substring(6, disk.length());
						if (disk.endsWith("]]>")) {
							disk = disk.substring(0, disk.length() - 3);
						}
					}
				} else {
					disk = this.htmlContent;
				}
			}

			log.debug("after htmlbase");

			this.htmlContent = disk;
			if ("true".equals(getConfig().get("SHOW_LOGS"))) {
				log.debug("CONTENTLOGZ MRAIDFINALBASE:");
				for (int i = 0; i < disk.length(); i += chunkSize) {
					log.debug(disk.substring(i, Math.min(disk.length(), i + chunkSize)));
				}
			}

			this.webView.bringToFront();
			this.webView.requestFocus(View.FOCUS_DOWN);
			this.webView.setOnTouchListener(new TouchPointListener(this));
			this.webView.setBackgroundColor(Color.BLACK);
			// With CONSTRUCT_ON_SHOW, the empty container is shown now and onViewShown loads the
			// HTML later. Otherwise the HTML loads now, and show is skipped when
			// JAVASCRIPT_INJECTION_ON_PAGE_FINISHED is present or CREATE_ON_LOADED is "true".
			if ("true".equals(getConfig().get("CONSTRUCT_ON_SHOW"))) {
				callback.show(new AdViewWrapper(config, this.container), this.mraidBridge, this.impressionTracker);
			} else {
				this.loadHtml();
				if (getConfig().containsKey("JAVASCRIPT_INJECTION_ON_PAGE_FINISHED")
						|| "true".equals(getConfig().get("CREATE_ON_LOADED"))) {
					return;
				}

				callback.show(new AdViewWrapper(config, this.container), this.mraidBridge,
						this.impressionTracker);
			}

		}

	/**
	 * Shuts down the task queue; this override makes no other call.
	 */
	@Override
	public void destroy() {
		taskQueue.shutdown();
	}

	/**
	 * Posts the loader to the main looper, so the URL is loaded on the UI thread whichever thread
	 * calls this method.
	 */
	public void playVideo(String url) {
		log.debug("mraidinterface.playVideo");

		Handler handler = new SafeHandler2(Looper.getMainLooper());
		handler.post(new WebViewLoader(this, url));
	}
}
