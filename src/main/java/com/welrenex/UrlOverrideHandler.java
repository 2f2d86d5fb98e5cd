package com.welrenex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Pattern;

public class UrlOverrideHandler {

	public boolean shouldOverrideUrlLoading(String url, Context context, WebView webView, ValueHolder<RelativeLayout> webContainerLayout, final Map<String, String> extras, AdDisplay display, PlaceholderReplacer placeholderReplacer, TrackingUrlLists trackingUrls, AdListener2 clickListener, RelativeLayout layout ,DensityHelper x, Callback2 onLeave, Callback2 onIntent) {
		
		try {
			
			log.debug("shouldOverrideUrlLoading URL "+url);
			
			handleRedirectIdentifiers(extras, url, trackingUrls); 
			
			if (extras.containsKey("JAVASCRIPT_INJECTION_ON_OVERRIDE_URL_LOADING_BEFORE")) {
				JavascriptInjector.inject(extras.get("JAVASCRIPT_INJECTION_ON_OVERRIDE_URL_LOADING_BEFORE"), webView);
			}
			
			String overrideURL = null;
			if (extras.get("OVERRIDE_URL_LOADING_URL") != null)  {	
				
				overrideURL = extras.get("OVERRIDE_URL_LOADING_URL");
			
				log.debug("schemaOverridenURL "+overrideURL);
			}
			
			if (overrideURL != null) {
				url = overrideURL;
			}
			
			if (url != null) {	
				
				if (extras.get("IGNORE_REDIRECT") != null && url.contains(extras.get("IGNORE_REDIRECT"))) {
					return true;
				} 
				
				String closeUrl = extras.get("CLOSE_URL");
				
				log.debug("close URL "+closeUrl);
				
				log.debug("close URL equals "+url.equals(closeUrl));
				if (closeUrl != null && url.equals(closeUrl)) {						
					if (adType != MraidType.VAST &&"true".equals(extras.get("VIDEO_CALLBACKS_SPECIAL"))) {
						display.setSpecialCallbacks(false);							
					}
					display.close();
					return true;
				}
				log.debug("should override4 " + url);
				switch(adType) {
				case MRAID:
					if (mraidController.handleUrl(url, context, webView, layout, x, extras, clickListener,placeholderReplacer,trackingUrls, display,onIntent)) {
						return true;
					}
					break;
					
				case URL_WEBVIEW:		
					
					if (webContainerLayout != null) {
						fireClick(context,webView,webContainerLayout,extras,placeholderReplacer,trackingUrls,clickListener);
					}
				}
				
				log.debug("should overriding url: " + url);
				boolean isDeepLink = false;
				if (Pattern.compile("" + ".*?:\\/\\/").matcher(url).find() && !url.startsWith("http")) {
					isDeepLink = true;
				}
				log.debug("isDeepLink " + isDeepLink);
				if (url.contains("intent://")) {
					String[] split = url.split(";");
					for (String s : split) {
						if (s.startsWith("package=")) {
							String target = s.replace("package=", "");
							String marketURL = "market://details?id=" + target;

							try {
								log.debug("marketURL url: " + marketURL);
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketURL));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if (onLeave != null) onLeave.call(null);	
								if (adType != MraidType.VAST &&"true".equals(extras.get("VIDEO_CALLBACKS_SPECIAL"))) {
									display.setSpecialCallbacks(false);
									
								}
								
								context.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								log.error("ERROR:",e);
							}

							break;
						}
					}
				} else if (url.contains("play.google") || url.contains("market://") || isDeepLink) {
					try {
						log.debug("overriding url: " + url);
						
						if ("true".equals(extras.get("FIRE_CLICKS_FOR_PLAYSTORE"))) {
							java.util.Collection<String> clicks = trackingUrls.getClickUrls();
							TrackingClient.trackAll(new ImpressionContext(context), placeholderReplacer.replaceAllPlaceholders(clicks));
						}
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (onLeave != null) onLeave.call(null);	
						if (adType != MraidType.VAST &&"true".equals(extras.get("VIDEO_CALLBACKS_SPECIAL"))) {
							display.setSpecialCallbacks(false);
							
						}
						
						context.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						log.error("ERROR:",e);
					}

				} else if (url.contains("mailto:")) {
					String[] split = url.split(":");
					Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", split[1], null));
					i.putExtra(Intent.EXTRA_SUBJECT, "");
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (adType != MraidType.VAST &&"true".equals(extras.get("VIDEO_CALLBACKS_SPECIAL"))) {
						display.setSpecialCallbacks(false);
						
					}
					context.startActivity(Intent.createChooser(i, "Send email..."));
				} else {
					
					log.debug("click launches before "+extras.get("CLICK_LAUNCHES"));
					if (!"true".equals(extras.get("CLICK_LAUNCHES")) && (adType != MraidType.VAST || "false".equalsIgnoreCase(extras.get("CLICK_LAUNCHES_VAST")))) {
						return false;
					}
					
					boolean click = System.currentTimeMillis() > lastClickTime + 1000;
					
					boolean clickLaunchesClickAgainAfterLaunch = "true".equals(extras.get("SKIP_SECOND_LAUNCH"));
					
					boolean launchOverride = !"false".equals(extras.get("CLICK_LAUNCHES_LAUNCH_OVERRIDE"));
					boolean noLaunchOverride = !"false".equals(extras.get("CLICK_LAUNCHES_NO_LAUNCH_OVERRIDE"));
					
					log.debug("click launches 2 " + click + " " + clickLaunchesClickAgainAfterLaunch + " " + launchOverride + " " + noLaunchOverride);
					
					if (!clickLaunched || (click && !clickLaunchesClickAgainAfterLaunch )) {
						log.debug("click launches 3");
						clickLaunched = true;
						lastClickTime = System.currentTimeMillis();
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (onLeave != null) onLeave.call(null);	
						if (adType != MraidType.VAST &&"true".equals(extras.get("VIDEO_CALLBACKS_SPECIAL"))) {
							display.setSpecialCallbacks(false);
							
						}
						log.debug("click launches 4");
						context.startActivity(intent);
						return launchOverride;
					} else {
						return noLaunchOverride;
					}
					
				}
				return true;

			}
		} catch (Throwable e) {
			log.error("ERROR "+e.getMessage(),e);
		} finally {
			if (extras.containsKey("JAVASCRIPT_INJECTION_ON_OVERRIDE_URL_LOADING_AFTER")) {
				JavascriptInjector.inject(extras.get("JAVASCRIPT_INJECTION_ON_OVERRIDE_URL_LOADING_AFTER"), webView);
			}
		}
		return false;
	}
	
	public final void handleRedirectIdentifiers (final Map<String, String> extras, final String url, final TrackingUrlLists trackingUrls) {
		
		extras.put("OVERRIDE_URL_LOADING_URL", url);			
		String conditionalDelimiter = "<-!.*?->";
		
		if (extras.containsKey("CONDITIONAL_DELIMITER")) {
			conditionalDelimiter = extras.get("CONDITIONAL_DELIMITER");
		}
		
		ConditionalParser conditionalParser = new ConditionalParser("URL_REDIRECT_IDENTIFIERS", extras, conditionalDelimiter);
		extras.putAll(conditionalParser.parse());
		
		trackingUrls.populate(extras);
		
		if ("true".equals(extras.get("SHOW_LOGS"))) {
			String conditionalString = extras.get("URL_REDIRECT_IDENTIFIERS");
			
			if (conditionalString != null) {
				Iterator<Entry<String, String>> iter = extras.entrySet().iterator();
				while (iter.hasNext()) {
					Entry<String, String> next = iter.next();
					AdSolicitor.logLong("URL REDIRECT CONDITIONAL PROPERTY: "+next.getKey()+" :" , next.getValue());
				}
			}
		}
	}

	public void handlePageLoadedIdentifiers (final Map<String, String> extras, final String htmlBase, final TrackingUrlLists trackingUrls) {
		
		extras.put("FINAL_HTML_BASE", htmlBase);				
		String conditionalDelimiter = "<-!.*?->";
		
		if (extras.containsKey("CONDITIONAL_DELIMITER")) {
			conditionalDelimiter = extras.get("CONDITIONAL_DELIMITER");
		}
		
		ConditionalParser conditionalParser = new ConditionalParser("PAGE_LOADED_IDENTIFIERS", extras, conditionalDelimiter);
		extras.putAll(conditionalParser.parse());
		
		trackingUrls.populate(extras);
		
		if ("true".equals(extras.get("SHOW_LOGS"))) {
			String conditionalString = extras.get("PAGE_LOADED_IDENTIFIERS");
			
			if (conditionalString != null) {
				Iterator<Entry<String, String>> iter = extras.entrySet().iterator();
				while (iter.hasNext()) {
					Entry<String, String> next = iter.next();
					AdSolicitor.logLong("POST PAGE LOADED CONDITIONAL PROPERTY: "+next.getKey()+" :" , next.getValue());
				}
			}
		}
	}
	
	public long lastClickTime;
	public boolean clickHandled;
	public boolean clickFired;
	
	public boolean clickLaunched;
	public final  MraidType adType;
	
	public MraidController mraidController;
	public UrlOverrideHandler(MraidType vast) {
		this.adType = vast;
		switch (adType) {
		case MRAID:
			mraidController = new MraidController();
			break;			
		default:
			break;
		}
	}
	public final static Logger2 log = LoggerFactory.getLogger(UrlOverrideHandler.class);

	public final void fireClick(final Context context, final WebView child, final ValueHolder<RelativeLayout> webContainerLayout,final Map<String, String> extras, final PlaceholderReplacer placeholderReplacer,final TrackingUrlLists trackingUrls, final AdListener2 clickListener) {
		if (clickFired || clickHandled) {
			return;
		}
		clickHandled = true;
		clickFired = true;
		clickListener.adClicked();

		if (!"true".equalsIgnoreCase(extras.get("DONT_FIRE_CLICK_TRACKERS"))) {
			java.util.Collection<String> clicks = trackingUrls.getClickUrls();
			TrackingClient.trackAll(new ImpressionContext(context), placeholderReplacer.replaceAllPlaceholders(clicks));
		}

		if ("true".equals(extras.get("CLICK_FREELY"))) {
			final LayoutParams rllayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			rllayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			webContainerLayout.getValue().updateViewLayout(child, rllayoutParams);
		}

	}

}
