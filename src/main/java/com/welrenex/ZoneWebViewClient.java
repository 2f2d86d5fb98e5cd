/*
 * Intercepts link navigation in an ad WebView and turns it into close, click and launch actions,
 * driven by string flags in the renderer's params. A matching close URL exits early. Otherwise the
 * first override marks the renderer loaded, and impressions are tracked. The URL is then routed:
 * intent links go to a store page, store or non-http scheme links to an external activity, mailto
 * to an email chooser. Other links either launch with throttling or get default WebView handling.
 * Any throwable is logged.
 */
package com.welrenex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZoneWebViewClient extends WebViewClient {

	/**
	 * lastLaunchTime and launchedOnce throttle CLICK_LAUNCHES launches across calls on this
	 * client.
	 */
	public long lastLaunchTime;
	public boolean launchedOnce;
	/**
	 * Set only when this client is the one that marks the renderer loaded; after that, the loaded
	 * and layout step is skipped.
	 */
	public boolean deepLinkHandled;

	public final WebAdRenderer adContext;
	public final AdDisplay listener;
	public final ValueHolder<View> viewHolder;

	 public ZoneWebViewClient(WebAdRenderer adContextToWrap,AdDisplay toWrap, ValueHolder<View> viewHolderToWrap) {
		adContext = adContextToWrap;
		listener = toWrap;
		viewHolder = viewHolderToWrap;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		try {

			WebAdRenderer.getLogger().info("should override " + url);

			// Without CLOSE_URL, no URL closes the ad.
			String CLOSE_URL = adContext.getParams().get("CLOSE_URL");

			if (CLOSE_URL != null) {

				// Only an exact match closes. With VIDEO_CALLBACKS_SPECIAL,
				// setSpecialCallbacks(false) is sent before close.
				if (url.equals(CLOSE_URL)) {
					if ("true".equals(adContext.getParams().get("VIDEO_CALLBACKS_SPECIAL"))) {

						listener.setSpecialCallbacks(false);

					}
					listener.close();
					return true;
				}
			}

			// Reported as a click for every URL that passes the close check, not only for external
			// launches.
			if ("true".equals(adContext.getParams().get("SHOULD_OVERRIDE_CLICK_TRACK"))) {
				WebAdRenderer.getEventListener(adContext).adClicked();
			}

			if (!deepLinkHandled) {

				if (!WebAdRenderer.isLoaded(adContext)) {
					WebAdRenderer.setLoaded(adContext, true);

					deepLinkHandled = true;

					// With CLICK_FREELY the WebView is resized to fill its parent and centered.
					// The held view must be a RelativeLayout, or the cast throws and the catch
					// returns false.
					if ("true".equals(adContext.getParams().get("CLICK_FREELY"))) {
						RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
						rlp.addRule(RelativeLayout.CENTER_IN_PARENT);

						((RelativeLayout) viewHolder.getValue()).updateViewLayout(WebAdRenderer.getWebView(adContext), rlp);

					}
				}

			}

			// Impression URLs, with placeholders replaced, are tracked on every intercepted URL
			// that passes the close check.
			TrackingClient.trackAll(new ImpressionContext(WebAdRenderer.getContext(adContext)), WebAdRenderer.getImpressionTracker(adContext)
					.replaceAllPlaceholders(WebAdRenderer.getAdParams(adContext).getImpUrls()));

			WebAdRenderer.getLogger().info("should overriding url: " + url);

			boolean isDeepLink = false;
			Pattern pattern = Pattern.compile(".*?:\\/\\/");
			Matcher matcher = pattern.matcher(url);
			if (matcher.find()) {
				isDeepLink = !url.startsWith("http");
			}
			WebAdRenderer.getLogger().info("isDeepLink "+isDeepLink);
			if (url.contains("intent://")) {
				
				String[] paramArray = url.split(";");
				
				for(String str : paramArray) {
					
					if(str.startsWith("package=")) {
						
						String packageVal = str.replace("package=", "");
						
						String marketURL = "market://details?id=" + packageVal;
						
						try {
							WebAdRenderer.getLogger().info("marketURL url: " + marketURL);
							Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketURL));
							marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							// A centered progress bar is added over the ad before the store
							// activity starts.
							RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
							rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
							
							((RelativeLayout)viewHolder.getValue()).addView(new ProgressBar(WebAdRenderer.getContext(adContext)),rlp);
							WebAdRenderer.getContext(adContext).startActivity(marketIntent);

						} catch (ActivityNotFoundException anfe) {
							WebAdRenderer.getLogger().error("ERROR:", anfe);
						} 
						// Returns true even when no activity handles the store URL, so the WebView
						// never loads the intent link itself.
						return true;
					}
					
				}

				// An intent link with no package segment is swallowed without any launch.
				return true;
				
			}else if (url.contains("play.google") || url.contains("market://") || isDeepLink) {
				try {
					WebAdRenderer.getLogger().info("overriding url: " + url);
					Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);

					rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
					((RelativeLayout)   viewHolder.getValue()).addView(new ProgressBar(WebAdRenderer.getContext(adContext)),rlp);
					WebAdRenderer.getContext(adContext).startActivity(marketIntent);

				} catch (ActivityNotFoundException anfe) {
					WebAdRenderer.getLogger().error("ERROR:", anfe);

				}

				return true;
			} else if (url.contains("mailto:")) {
				String[] email = url.split(":");
				Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email[1], null));
				mailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				mailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				WebAdRenderer.getContext(adContext).startActivity(Intent.createChooser(mailIntent, "Send email..."));

				// don't override
				return false;
			}

			else {

				if ("true".equals(adContext.getParams().get("CLICK_LAUNCHES"))) {

					// True when more than 1000 ms have passed since the last launch. For example,
					// with lastLaunchTime 5000, a click at 5800 gives false and one at 6200 gives
					// true.
					boolean alreadyLaunched = System.currentTimeMillis() > lastLaunchTime + 1000L;
					
					boolean skipEverything = "true".equals(adContext.getParams().get("SKIP_SECOND_LAUNCH"));
					
					// Both return flags default to true; only the literal "false" turns them off.
					boolean overrideWhenPrevious = !"false".equals(adContext.getParams().get("CLICK_LAUNCHES_LAUNCH_OVERRIDE"));
					boolean overrideWhenNoEverything =  !"false".equals(adContext.getParams().get("CLICK_LAUNCHES_NO_LAUNCH_OVERRIDE"));

					// After the first launch, a click within 1000 ms, or any later click when
					// SKIP_SECOND_LAUNCH is true, launches nothing and returns the no-launch flag.
					if (launchedOnce && (!alreadyLaunched || skipEverything)) {

						return overrideWhenNoEverything;

					}

					launchedOnce = true;

					lastLaunchTime = System.currentTimeMillis();

					
					

					Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
					rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
					
					((RelativeLayout)viewHolder.getValue()).addView(new ProgressBar(WebAdRenderer.getContext(adContext)),rlp);
					WebAdRenderer.getContext(adContext).startActivity(marketIntent);

					// True keeps the WebView on its current page; false lets it also load the URL.
					return overrideWhenPrevious;

				} else {

					// Without CLICK_LAUNCHES, the default WebViewClient decision applies.
					return super.shouldOverrideUrlLoading(view, url);

				}

			}
		} catch (Throwable t) {
			WebAdRenderer.getLogger().error("ERROR", t);

			// On any error, false lets the WebView load the URL normally.
			return false;
		}

	}

}
