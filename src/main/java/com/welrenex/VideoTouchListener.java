/*
 * Handles a finger lift on the video: it fires both sets of click tracking URLs, covers the ad
 * container with a black layer and a loading view, and after 100 ms opens the click destination
 * with a VIEW intent. Other touch actions are left unhandled.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class VideoTouchListener implements View.OnTouchListener {

	public final CompanionImageTask2 host;
	
	public VideoTouchListener(final CompanionImageTask2 host) {
		this.host = host;
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP) {
			VideoAdController.getLogger().debug("derpderp clicked vid");
			// Click URLs from the video config and from the URL extractor go out in two separate
			// trackAll calls, each after the same tracker replaces its placeholders.
			TrackingClient.trackAll( new ImpressionContext(VideoAdController.getContext( host.ad.owner.parent.host.controller )), VideoAdController.getTracker(host.ad.owner.parent.host.controller).replaceAllPlaceholders(VideoAdController.getVideoConfig(host.ad.owner.parent.host.controller).getClickUrls()));
			TrackingClient.trackAll( new ImpressionContext(VideoAdController.getContext( host.ad.owner.parent.host.controller )), VideoAdController.getTracker(host.ad.owner.parent.host.controller).replaceAllPlaceholders(host.ad.owner.parent.host.controller.urlExtractor.getClickUrls()));
			RelativeLayout ll = (RelativeLayout) new LoadingViewFactory(VideoAdController.getContext( host.ad.owner.parent.host.controller )).createView();
			RelativeLayout darkBackground = new RelativeLayout(VideoAdController.getContext( host.ad.owner.parent.host.controller ));
			darkBackground.setBackgroundColor(Color.BLACK);
			// The black layer is added first, so the loading view is drawn on top of it.
			VideoAdController.getAdContainer( host.ad.owner.parent.host.controller).addView(darkBackground);
			VideoAdController.getAdContainer( host.ad.owner.parent.host.controller).addView(ll);
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(host.ad.owner.parent.host.controller.urlExtractor.getClickDestinationUrl()));
			// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; the
			// other two flags keep the opened page out of recents and the back stack.
			if(!(VideoAdController.getContext( host.ad.owner.parent.host.controller) instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			
			SafeHandler hand = new SafeHandler();
			hand.postDelayed(new StartIntentTask(this, intent), 100L);
			// Returning true consumes the up event, while false for any other action leaves the
			// touch to other handlers.
			return true;
		} else {
			return false;
		}
	}

}
