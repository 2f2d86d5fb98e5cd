/*
 * Shows a video ad's companion image when the controller's URL extractor yields a non-blank URL;
 * otherwise it does nothing. If the COMPANION_AD_IMAGE param equals true ignoring case, loading
 * goes to ImageLoadRunnable on the controller's event executor. Otherwise the image is rendered in
 * a new WebView as a small HTML page, centered in owner.layout, which replaces everything in the
 * ad container. Touches on that WebView go to VideoTouchListener.
 */
package com.welrenex;

import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class CompanionImageTask2 implements Runnable {


	public final VideoPlaybackPoller ad;

	public CompanionImageTask2(VideoPlaybackPoller ad) {
		this.ad = ad;
	}

	@Override
	public void run() {
		String vidImgURL = this.ad.owner.parent.host.controller.urlExtractor.getImageUrl();
		if(vidImgURL != null && !vidImgURL.trim().isEmpty()){
			VideoAdController.getLogger().info("vastCompanionAd COMPANION_AD_IMAGE = " + (String) this.ad.owner.parent.host.controller.getParams().get("COMPANION_AD_IMAGE"));
			// A missing param is null, and equalsIgnoreCase returns false for null, so the WebView
			// path is taken.
			if("true".equalsIgnoreCase((String) this.ad.owner.parent.host.controller.getParams().get("COMPANION_AD_IMAGE"))){
				VideoAdController.getEventExecutor(this.ad.owner.parent.host.controller).execute(new ImageLoadRunnable(this, vidImgURL));
			} else {	
				VideoAdController.getLogger().info("vidImgURL = " + vidImgURL);
				WebView imageCompanion = new WebView(VideoAdController.getContext(ad.owner.parent.host.controller));
				// The URL is HTML-escaped before going into the src attribute, so a quote in it
				// cannot end the attribute.
				imageCompanion.loadDataWithBaseURL(null, "<html><head><style type='text/css'>body{margin:auto auto;text-align:center;} img{width:100%25;} </style></head><body><img src='" + TextUtils.htmlEncode(vidImgURL) + "'/></body></html>", "text/html","UTF-8", null);
				imageCompanion.setWebViewClient(new WebViewClient());
				imageCompanion.setBackgroundColor(Color.BLACK);
				VideoAdController.getLogger().info("vidImgURL = " + vidImgURL);
				imageCompanion.setOnTouchListener(new VideoTouchListener(this));
				RelativeLayout.LayoutParams companionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				companionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				// The container is cleared before owner.layout is added again, because adding a
				// view that still has a parent throws. updateViewLayout then applies the owner's
				// layout params.
				VideoAdController.getAdContainer(ad.owner.parent.host.controller).removeAllViews();
				ad.owner.layout.addView(imageCompanion, companionParams);
				VideoAdController.getAdContainer(ad.owner.parent.host.controller).addView(ad.owner.layout);
				VideoAdController.getAdContainer(ad.owner.parent.host.controller).updateViewLayout(ad.owner.layout, ad.owner.layoutParams);
				imageCompanion.bringToFront();	
			}	
		}
	}
}
