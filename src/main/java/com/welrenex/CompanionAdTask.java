/*
 * Finishes a VAST video ad. If the controller's listener reports the video finished, it fires the
 * complete tracking URLs, hides the player and shows the companion ad, if there is one. A visible
 * companion is either loaded as an image on the load executor, when the ad's COMPANION_AD_IMAGE
 * parameter is "true", or shown in a touch-enabled WebView. A companion that is not visible is
 * shown in a WebView with the VAST WebView client. Both WebView paths size the view, center it,
 * and swap it into the shared container inside the controller's layout.
 */
package com.welrenex;

import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class CompanionAdTask implements Runnable {
	
	public final ProgressCheckRunnable host;

	public CompanionAdTask(ProgressCheckRunnable host) {
		this.host = host;
	}

	@Override
	public void run() {
        // An end without completion stops here: no complete tracking fires and the player is left
        // as it is.
        if (!VastAdController.getListener(host.host.host.owner).isFinished()) {
            VastAdController.getLogger().debug("Done but not completed");
            return;
        }
        
        TrackingClient.trackAll(new ImpressionContext(VastAdController.getContext(host.host.host.owner)),
                VastAdController.getEventTracker(host.host.host.owner).replaceAllPlaceholders(VastAdController.getTrackingUrls(host.host.host.owner).getCompleteUrls()));

        // The player is hidden before the companion check, so it is hidden even when there is no
        // companion.
        host.host.player.setVisible(false);
        
        AdFormatSpec companion = host.host.host.owner.vast.getCompanionAd();
        
        if (companion != null) {
        	VastClickListener imageCallback = new VastClickListener(this, companion);
            
            final String vastCompanionAdUrl = companion.getUrl();
            
            VastAdController.getLogger().debug("vastCompanionAdUrl = " + vastCompanionAdUrl);
            
            if (companion.isVisible()) {
            	VastAdController.getLogger().debug("vastCompanionAd COMPANION_AD_IMAGE = " + (String) host.host.host.owner.getParams().get("COMPANION_AD_IMAGE"));
            	if ("true".equalsIgnoreCase((String) host.host.host.owner.getParams().get("COMPANION_AD_IMAGE"))) {
                    // The image path adds no view in this method; it hands the URL, the click
                    // callback and the companion to ImageLoadTask on the controller's load
                    // executor.
                    VastAdController.getLoadExecutor(host.host.host.owner).execute(new ImageLoadTask(this, vastCompanionAdUrl, imageCallback, companion));
            	} else {
                    WebView webView = new WebView(VastAdController.getContext(host.host.host.owner));
                    webView.loadUrl(vastCompanionAdUrl);
                    webView.setWebViewClient(new WebViewClient());
                    VastAdController.getLogger().debug("vastCompanionAdUrl using webview = " + vastCompanionAdUrl);
                    webView.setBackgroundColor(Color.BLACK);
                    // Touches on the companion are routed to VastClickListener3 along with the
                    // companion.
                    webView.setOnTouchListener(new VastClickListener3(this, companion));

                    RelativeLayout.LayoutParams layoutParamCompanionAdContent = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    
                    // A size is used only when both width and height are present. Both are
                    // converted with DisplayUtils.dpToPx, otherwise the view wraps its content.
                    if (companion.getWidth() != null && companion.getHeight() != null) {
                    	int width = companion.getWidth();
                    	int height = companion.getHeight();
                    	layoutParamCompanionAdContent = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(VastAdController.getContext(host.host.host.owner).getResources(), width),
                    			DisplayUtils.dpToPx(VastAdController.getContext(host.host.host.owner).getResources(), height));
                    }
                    
                    layoutParamCompanionAdContent.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // Clearing the layout first detaches the container if it is already there;
                    // Android throws when addView gets a view that still has a parent.
                    host.host.host.layout.removeAllViews();
                    host.host.container.addView(webView, layoutParamCompanionAdContent);
                    host.host.host.layout.addView(host.host.container);
                    // Re-applies the container's own layout params once it is back in the layout.
                    host.host.host.layout.updateViewLayout(host.host.container, host.host.containerParams);
                    // Keeps the WebView above any other child the container holds.
                    webView.bringToFront();
            	}
            } else {
                WebView webView = new WebView(VastAdController.getContext(host.host.host.owner));
                webView.loadUrl(vastCompanionAdUrl);
                webView.loadDataWithBaseURL(null, vastCompanionAdUrl, "text/html", "UTF-8", null);
                webView.setWebViewClient(new WebViewClient());
                VastAdController.getLogger().debug("vastCompanionAdUrl using webview = " + vastCompanionAdUrl);
                webView.setBackgroundColor(Color.BLACK);
                // Set last, so VastWebViewClient replaces the plain client set above.
                webView.setWebViewClient(new VastWebViewClient(this));

                RelativeLayout.LayoutParams layoutParamCompanionAdContent = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                
                if (companion.getWidth() != null && companion.getHeight() != null) {
                	int width = companion.getWidth();
                	int height = companion.getHeight();
                	layoutParamCompanionAdContent = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(VastAdController.getContext(host.host.host.owner).getResources(), width),
                			DisplayUtils.dpToPx(VastAdController.getContext(host.host.host.owner).getResources(), height));
                }
                
                layoutParamCompanionAdContent.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Same clear-and-re-add order as the visible path, for the same reason.
                host.host.host.layout.removeAllViews();
                host.host.container.addView(webView, layoutParamCompanionAdContent);
                host.host.host.layout.addView(host.host.container);
                host.host.host.layout.updateViewLayout(host.host.container, host.host.containerParams);
                webView.bringToFront();
            }
		}
	}
}
