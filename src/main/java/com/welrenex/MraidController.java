package com.welrenex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Map;

/**
 * Handles the mraid:// URLs that MRAID content navigates to: close closes the ad, open?url=X counts
 * a click and opens X; other commands are taken and ignored.
 */
public class MraidController {
	public static final Logger2 log = LoggerFactory.getLogger(MraidController.class);

	/**
	 * True when the URL was an MRAID command and is handled.
	 */
	public boolean handleUrl(String url, Context context, WebView webView, RelativeLayout layout, DensityHelper config,
			Map<String, String> extras, AdListener2 clickListener, PlaceholderReplacer placeholderReplacer,
			TrackingUrlLists trackingUrls, AdDisplay display, Callback2 onIntent) {
		if (!url.startsWith("mraid://")) {
			return false;
		}
		Uri uri = Uri.parse(url);
		log.debug("mraid command " + uri.getHost());
		if ("close".equals(uri.getHost())) {
			display.close();
		} else if ("open".equals(uri.getHost()) && uri.getQueryParameter("url") != null) {
			clickListener.adClicked();
			if (!"true".equalsIgnoreCase(extras.get("DONT_FIRE_CLICK_TRACKERS"))) {
				TrackingClient.trackAll(new ImpressionContext(context),
						placeholderReplacer.replaceAllPlaceholders(trackingUrls.getClickUrls()));
			}
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.getQueryParameter("url")));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (onIntent != null) {
				onIntent.call(null);
			}
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				log.error("ERROR:", e);
			}
		}
		return true;
	}
}
