/*
 * Touch handler for a VAST companion ad that acts only on finger-up. It overlays a black layout
 * and a loading view on the ad layout, reports the click, and fires the ad's tracking tags with
 * placeholders replaced. It then opens the ad's label URL, or failing that the VAST click-through
 * URL, through a view intent started 100 ms later. With neither URL it removes both overlays and
 * returns false.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class VastClickListener3 implements View.OnTouchListener{
	public final CompanionAdTask owner;
	public final AdFormatSpec ad;
	
	public VastClickListener3(CompanionAdTask owner, AdFormatSpec ad) {
		this.owner = owner;
		this.ad=ad;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent e) {
		
		if (e.getAction() == MotionEvent.ACTION_UP) {
			Intent i;
			
			VastAdController.getLogger().debug("derpderp clicked vast");
			RelativeLayout mainLayout = (RelativeLayout) new LoadingViewFactory(
					VastAdController.getContext(
							owner.host.host.host.owner
							)).createView();

			RelativeLayout mainLayout2 = new RelativeLayout(
					VastAdController.getContext(
							owner.host.host.host.owner));
			mainLayout2.setBackgroundColor(Color.BLACK);
			owner.host.host.host.layout.addView(mainLayout2);
			// The loading view is added after the black layout, so it draws on top of it.
			owner.host.host.host.layout.addView(mainLayout);
			
			VastAdController.getAdListener(
					owner.host.host.host.owner
					).adClicked();
			TrackingClient.trackAll(
					new ImpressionContext(
							VastAdController.getContext(
									owner.host.host.host.owner
									)),
					VastAdController.getEventTracker(
							owner.host.host.host.owner
							).replaceAllPlaceholders(
							ad.getTags()));
			
			if (ad.getLabel() != null) {
				i = new Intent(Intent.ACTION_VIEW,
						Uri.parse(ad.getLabel()));
			}
			else if (owner.host.host.host.owner.vast.getClickThroughUrl() != null) {
				i = new Intent(Intent.ACTION_VIEW, Uri
						.parse(owner.host.host.host.owner.vast.getClickThroughUrl()));
			}
			else {
				owner.host.host.host.layout.removeView(mainLayout);
				owner.host.host.host.layout.removeView(mainLayout2);
				// By this point the click and tracking have already been sent, even though nothing
				// opens.
				return false;
			}
			
			if (i != null) {
				// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
				// The other two flags keep the opened page out of recents and history.
				if (!(VastAdController.getContext(owner.host.host.host.owner) instanceof Activity)) {
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				
				(new SafeHandler2()).postDelayed(
						new StartActivityTask3(this, i), 
						100
						);
				return true;
			} 
		}

		return false;
	}

}
