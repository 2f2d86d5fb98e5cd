/*
 * Handles a click on a VAST companion ad. It covers the controller's layout with a black view and
 * then a loading view, and fires the click's tracking tags. It then opens the click-through URL
 * with an ACTION_VIEW intent, started 100 ms later through StartActivityTask. The controller and
 * its layout are reached through owner.host.host.host.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

public class VastClickListener implements View.OnClickListener {
	public final CompanionAdTask owner;
	public final AdFormatSpec clickData;
	
	public VastClickListener(final CompanionAdTask owner, final AdFormatSpec clickData) {
		this.owner = owner;
		this.clickData = clickData;
	}

	@Override
	public void onClick(final View v) {
		VastAdController.getLogger().debug("derpderp clicked vast");
		RelativeLayout finishedLayout = (RelativeLayout) new LoadingViewFactory(VastAdController.getContext(owner.host.host.host.owner)).createView();
		RelativeLayout forPush = new RelativeLayout(VastAdController.getContext(owner.host.host.host.owner));
		forPush.setBackgroundColor(Color.BLACK);
		// The black view is added first, so the loading view added next is drawn above it.
		owner.host.host.host.layout.addView(forPush);
		owner.host.host.host.layout.addView(finishedLayout);
		// Trackers fire before any URL is chosen, so they are sent even when no URL exists.
		VastAdController.fireTrackers(owner.host.host.host.owner, clickData.getTags());
		Intent i = null;
		
		// The click's own URL takes precedence over the VAST-level URL. With neither, only the
		// trackers fire and the overlay is removed again.
		if(clickData.getLabel() != null){
			i = new Intent(Intent.ACTION_VIEW, Uri.parse(clickData.getLabel()));
		} else if(owner.host.host.host.owner.vast.getClickThroughUrl() != null){
			i = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.host.host.host.owner.vast.getClickThroughUrl()));
		}
		
		if(i != null){
			if(!(VastAdController.getContext(owner.host.host.host.owner) instanceof Activity)){
				// a non-activity context needs a new task to start the activity
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			
			// On this path the overlay stays in place; only the branch below removes it.
			new SafeHandler2().postDelayed(new StartActivityTask(this, i), 100l);
		} else {
			owner.host.host.host.layout.removeView(finishedLayout);
			owner.host.host.host.layout.removeView(forPush);
		}
	}
}
