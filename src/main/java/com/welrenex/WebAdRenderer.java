/*
 * Prepares a WebView ad from a parameter map and shows it through an AdDisplay. The constructor
 * builds tracking URL lists and a placeholder replacer bound to the construction time, and may
 * fire the impression URLs at once. render then wraps the WebView in a RelativeLayout sized from
 * the parameters, queues a shown task on the serial executor and hands the layout to the display.
 * Static accessors expose private state to other classes in the package. destroy marks the
 * replacer's start, shuts the executor down and adds a close button.
 */
package com.welrenex;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executor;

public class WebAdRenderer extends TouchAwareAdParams {

	private final SerialExecutor serialExecutor;

	private final DeviceInfo environment;
	private PlaceholderReplacer impressionTracker;
	private final AdListener2 eventListener;

	private final Context context;
	private TrackingUrlLists adParams;
	private boolean loaded = false; 
	private final static Logger2 logger = LoggerFactory
			.getLogger(WebAdRenderer.class);
	private WebView webView;
	private final RelativeLayout rootLayout;
	private AdDisplay adDisplay;

	public WebAdRenderer(final Context inContext,DeviceInfo environment, Map<String, String> params, final AdListener2 inEventListener,
			final Executor inExecutor,WebView webView) throws AdException {
		super(params);

		// Wraps the supplied executor; render queues work on it and destroy shuts it down.
		serialExecutor = new SerialExecutor(inExecutor);
		this.environment = environment;

		eventListener = inEventListener;

		context = inContext;

		this.webView = webView;
		
		
		

		adParams = new TrackingUrlLists(params);

		
	
		// The factory's view is cast to RelativeLayout, so it must return one or construction
		// throws ClassCastException.
		rootLayout = (RelativeLayout) new LoadingViewFactory(context).createView();
		rootLayout.setBackgroundColor(Color.BLACK);

		long ourStart = System.currentTimeMillis();

		// The replacer fills placeholders from the safe params and gets a task bound to this
		// construction time.
		impressionTracker = new PlaceholderReplacer(getSafeParams(), new ElapsedSinceTask(this,ourStart));

		// A case-insensitive "true" fires every impression URL, after placeholder replacement,
		// during construction.
		if ("true".equalsIgnoreCase(getSafeParams().get("IMPRESSIONS_ON_LOAD"))) {
			TrackingClient.trackAll(new ImpressionContext(context),impressionTracker.replaceAllPlaceholders(adParams.getImpUrls()));
		}
	}

	public AdDisplay getRenderer() {
		return adDisplay;
	}

	/**
	 * Sizing rules apply in order, and later ones override earlier ones. The default is
	 * match_parent on both sides, centred unless NOT_CENTERED is "true". WEBVIEW_SIZE_MEASURED
	 * then sizes from dp values, and WEBVIEW_SIZE_WRAP_CONTENT wraps both sides. Either override
	 * builds new LayoutParams, which drops the centring rule.
	 */
	@Override
	public void render(AdDisplay renderer) {
		adDisplay = renderer;
		for (Entry<String, String> test : getSafeParams().entrySet()) {
			logger.debug("render prop " + test.getKey() + " " + test.getValue());
		}
		final ValueHolder<View> toInvalidate = new ValueHolder<View>();
		logger.debug("DERPDERP BEFORE WEBVIEWCLIENT");
		// Any value other than exactly "true" installs ZoneWebViewClient, which is handed the
		// display and the toInvalidate holder filled further down.
		if(!"true".equals(getSafeParams().get("EMPTY_WEBVIEWCLIENT"))) {
			webView.setWebViewClient(new ZoneWebViewClient(this, renderer, toInvalidate));
		}
		logger.debug("DERPDERP AFTER SET WEBCHROMECLIENT");
		
		LayoutParams defaultParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		if (!"true".equals(getSafeParams().get("NOT_CENTERED"))) {
			logger.debug("DERPDERP CENTERED IN PARENT");
			defaultParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		}

		
		if(getSafeParams().get("WEBVIEW_SIZE_MEASURED") != null) {
			logger.debug("DERPDERP IN WEBVIEW SIZE MEASURED");
			
			// The ad unit size wins, and the ad space size is the fallback for each dimension
			// separately.
			String width = getSafeParams().get("AD_UNIT_SIZE_WIDTH");
			String height = getSafeParams().get("AD_UNIT_SIZE_HEIGHT");

			if (width == null) {
				width = getSafeParams().get("AD_SPACE_WIDTH");
			}

			if (height == null) {
				height = getSafeParams().get("AD_SPACE_HEIGHT");
			}



			logger.error(" ad content width " + width);
			logger.error("ad content height " + height);
			
			// An unparseable number is logged and leaves WRAP_CONTENT for that side. Example:
			// width " 320 " is trimmed, then converted from dp to pixels by dpToPx.
			int xSizePix = LayoutParams.WRAP_CONTENT;
			
			if(width != null) {
				try {
					xSizePix = DisplayUtils.dpToPx(context.getResources(),Integer.parseInt(width.trim()));
				} catch(NumberFormatException nfe) {
					logger.error("ERROR:",nfe);
				}
			}

			// Without a height, the height wraps content while the width keeps its measured value.
			if(height != null) {
				int ySizePix = LayoutParams.WRAP_CONTENT;
				try {
					ySizePix = DisplayUtils.dpToPx(context.getResources(), Integer.parseInt(height.trim()));
				} catch(NumberFormatException nfe) {
					logger.error("ERROR:",nfe);
				}
				defaultParams = new LayoutParams(xSizePix,ySizePix);
			}else {
				defaultParams = new LayoutParams(xSizePix,LayoutParams.WRAP_CONTENT);
			}
			
			logger.debug("DERPDERP BEFORE WEBVIEW SIZE WRAP");
			
		}
		
		// Replaces any measured size, whatever value the key holds.
		if(getSafeParams().get("WEBVIEW_SIZE_WRAP_CONTENT") != null) {
			logger.debug("wrapping content");
			defaultParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		}

		logger.debug("DERPDERP AFTER SIZING SHIT");
		RelativeLayout manualLayout = new RelativeLayout(context);
		// The WebView must not already have a parent, or addView throws IllegalStateException.
		manualLayout.addView(webView, defaultParams);
		
		// The holder is filled only now, after it was given to the web view client, so the client
		// finds the layout only once this line has run.
		toInvalidate.push(manualLayout);

		
		logger.debug("DERPDERP BEFORE ONCOMPLETE");

		serialExecutor.execute(new AdViewShownRunner(this));
		
		// The display gets the wrapped layout, a DismissListener bound to that layout, and the
		// same replacer used for impressions.
		renderer.show(new AdViewWrapper(environment,toInvalidate.getValue()), new DismissListener(this,manualLayout), impressionTracker);
	}
	
	/**
	 * Sets the flag and returns the new value, so it can be used inline.
	 */
	static boolean setLoaded(WebAdRenderer inRenderer, boolean inIsLoaded)
	{
		inRenderer.loaded = inIsLoaded;
		return inIsLoaded;
	}






	static boolean isLoaded(WebAdRenderer adRenderer) {
		return adRenderer.loaded;
	}

	static AdListener2 getEventListener(WebAdRenderer adRenderer) {
		return adRenderer.eventListener;
	}

	static WebView getWebView(WebAdRenderer adRenderer) {
		return adRenderer.webView;
	}

	static TrackingUrlLists getAdParams(WebAdRenderer inAdRenderer) {
		return inAdRenderer.adParams;
	}

	static PlaceholderReplacer getImpressionTracker(WebAdRenderer inRenderer) {
		return inRenderer.impressionTracker;
	}

	static Context getContext(WebAdRenderer inRenderer) {
		return inRenderer.context;
	}

	static Logger2 getLogger() {
		return logger;
	}



	/**
	 * Order: mark the replacer's start, shut down the serial executor, then add a close button to
	 * the WebView using the safe params.
	 */
	@Override
	public void destroy() {
		
		impressionTracker.markStart();
		serialExecutor.shutdown();
		CloseButtonHelper2.addCloseButton(webView, this.getSafeParams());
	}

}
