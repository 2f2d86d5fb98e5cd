/*
 * Handles touches on a companion ad view. On finger lift it sends the impression tracking request,
 * covers the root layout with a black background and a loading view, and opens the ad's click URL
 * after a 100 ms delay. All data is reached through ad.owner.parent.session.adData and its source
 * view. Other actions return false, so the view keeps its default handling.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class AdTouchListener implements View.OnTouchListener{

	public final CompanionImageRunnable ad;

	public AdTouchListener(CompanionImageRunnable ad) {
		this.ad = ad;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {	
		if(event.getAction()==MotionEvent.ACTION_UP){
			WebViewAd.getLogger().info("derpderp clicked vid");

			TrackingClient.send(new ImpressionContext(WebViewAd.getContext(ad.owner.parent.session.adData.source.webViewAd)),
					WebViewAd.getImpressionTracker(ad.owner.parent.session.adData.source.webViewAd).createRequest(WebViewAd.getProperties(ad.owner.parent.session.adData.source.webViewAd).getImpressionUrl()));

			RelativeLayout lay = (RelativeLayout) new LoadingViewFactory(WebViewAd.getContext(ad.owner.parent.session.adData.source.webViewAd)).createView();
			RelativeLayout bgLay = new RelativeLayout(WebViewAd.getContext(ad.owner.parent.session.adData.source.webViewAd));
			bgLay.setBackgroundColor(Color.BLACK);
			WebViewAd.getRootLayout(ad.owner.parent.session.adData.source.webViewAd).addView(bgLay);
			WebViewAd.getRootLayout(ad.owner.parent.session.adData.source.webViewAd).addView(lay);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.owner.parent.session.adData.clickUrl));
			// A context that is not an Activity cannot start an activity without NEW_TASK. The
			// other two flags keep the opened page out of recents and history.
			if(!(WebViewAd.getContext(ad.owner.parent.session.adData.source.webViewAd) instanceof Activity)){
				browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				browserIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}

			// StartActivityTask2 starts the intent after the overlay views above have been added.
			new SafeHandler().postDelayed(new StartActivityTask2(this,browserIntent), 100);
			return true;
		}else{
			return false;
		}
	};

}
