package com.welrenex;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the click target with an external view intent, fires click tracking, then notifies the
 * listener and the optional click callback.
 */
public class ClickHandlerTask implements Runnable {
	
	public final NativeAdPresenter owner;
	public final String targetUrl;
	public final PlaceholderReplacer clickListener;

	public ClickHandlerTask(NativeAdPresenter owner, String targetUrl, PlaceholderReplacer clickListener) {
		this.owner = owner;
		this.targetUrl = targetUrl;
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		// An exception at any step skips the remaining steps and is only logged.
		try {
			String targetUrl = ClickHandlerTask.this.targetUrl;
			// A null target falls back to a fixed default page.
			if (targetUrl == null) {
				targetUrl = "http://www.google.com";
			}
			
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Needed so startActivity works from a context that is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent
					.setData(Uri
							.parse(targetUrl));
			AdEventDispatcher.getContext(owner.host).startActivity(intent);
			
			// Click URLs come from the ad's property values and have their placeholders replaced
			// before sending.
			TrackingUrlLists trackingUrls = new TrackingUrlLists(owner.ad.getPropertyStates().getValues());
			TrackingClient.trackAll(new ImpressionContext(AdEventDispatcher.getContext(owner.host)), 
					clickListener.replaceAllPlaceholders(trackingUrls.getClickUrls()));
			
			AdEventDispatcher.getListener(owner.host).adClicked();
			
			if (AdEventDispatcher.getClickCallback(owner.host) != null) {
				AdEventDispatcher.getClickCallback(owner.host).run();
			}
			
		} catch (Exception e) {
			AdEventDispatcher.getLogger().error("ERROR", e);
		}
	}
}
