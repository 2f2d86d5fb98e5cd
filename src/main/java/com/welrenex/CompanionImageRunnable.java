/*
 * Shows the companion image for a video, reading its URL from the holder reached through
 * owner.parent.task. It returns at once when the URL is null or blank. When the ad params flag
 * COMPANION_AD_IMAGE is "true", loading is handed to a CompanionImageLoadTask on the ad's serial
 * executor. Otherwise a black-backed WebView renders the URL in a small HTML page, centred in the
 * image container, and that container replaces everything in the ad layout.
 */
package com.welrenex;

import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class CompanionImageRunnable implements Runnable {
	public final PlaybackResumeTask owner;

	public CompanionImageRunnable(PlaybackResumeTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

        String imageUrl;

        //check if there is a companion image:
        imageUrl = owner.parent.task.holder.imageUrl;

        // trim() makes a URL made only of spaces count as missing.
        if (imageUrl == null || imageUrl.trim().isEmpty() ) {
            return;
        }
        
        WebViewAd.getLogger().debug("vidImgURL = " + owner.parent.task.holder.imageUrl);

        // A missing SHOW_LOGS value gives null, which equalsIgnoreCase treats as not equal, so
        // nothing is logged.
        if ("true".equalsIgnoreCase((String) owner.parent.task.holder.session.webViewAd.getAdParams().get(
                "SHOW_LOGS"))) {
            WebViewAd.getLogger().debug(
                    "vastCompanionAd "
                            + "COMPANION_AD_IMAGE"
                            + " = "
                            + (String) owner.parent.task.holder.session.webViewAd.getAdParams().get(
                                    "COMPANION_AD_IMAGE"));
        }

        if ("true".equalsIgnoreCase(
				(String) owner.parent.task.holder.session.webViewAd.getAdParams()
				.get("COMPANION_AD_IMAGE"))) {

			WebViewAd.getSerialExecutor(owner.parent.task.holder.session.webViewAd)
					.execute(new CompanionImageLoadTask(
							this));

		} else {



            WebView v = new WebView(WebViewAd.getContext(owner.parent.task.holder.session.webViewAd));
            // The URL is HTML-escaped before it goes into the single-quoted src attribute, so
            // quotes in it cannot end the attribute early.
            CharSequence s = "<html><head><style type='text/css'>body{margin:auto auto;text-align:center;} img{width:100%25;} </style></head><body><img src='" + TextUtils.htmlEncode(owner.parent.task.holder.imageUrl) + "'/></body></html>";
            v.loadDataWithBaseURL(null, (String) s, "text/html", "UTF-8", null);
            v.setWebViewClient(new WebViewClient());
            v.setBackgroundColor(Color.BLACK);
            WebViewAd.getLogger().debug("vidImgURL = " + owner.parent.task.holder.imageUrl);
            // Touches on the image are handled by an AdTouchListener built on this runnable.
            v.setOnTouchListener(new AdTouchListener(this));
            RelativeLayout.LayoutParams lpR = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpR.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Every earlier child of the ad layout is removed before the container is added, so
            // only the companion image remains.
            WebViewAd.getAdLayout(owner.parent.task.holder.session.webViewAd).removeAllViews();
            owner.parent.task.holder.imageContainer.addView(v, lpR);
            WebViewAd.getAdLayout(
            		owner.parent.task.holder.session.webViewAd
            		).addView(
						            				owner.parent.task.holder.imageContainer);
			// The container's stored layout params are applied after adding it, replacing the
			// defaults that addView gave it.
			WebViewAd.getAdLayout(
					owner.parent.task.holder.session.webViewAd
					).updateViewLayout(
							owner.parent.task.holder.imageContainer, 
							owner.parent.task.holder.containerParams
							);

			v.bringToFront();

		}
	}
}
