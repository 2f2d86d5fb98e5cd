/*
 * WebView client that hands each URL override decision to a VAST-mode UrlOverrideHandler. It
 * passes the context, params, callback, event tracker, tracking URLs and ad listener of the
 * VastAdController reached through holder.
 */
package com.welrenex;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VastWebViewClient extends WebViewClient {
    public final CompanionAdTask holder;
    public final UrlOverrideHandler vastHandler = new UrlOverrideHandler(MraidType.VAST);
    public VastWebViewClient(CompanionAdTask companionAdTask) {
        holder = companionAdTask;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The handler's boolean is returned unchanged; under the WebViewClient contract, true
        // stops the WebView from loading the URL itself, and the null arguments are slots left
        // unfilled here.
        return vastHandler.shouldOverrideUrlLoading(
                url,
                VastAdController.getContext(holder.host.host.host.owner),
                view,
                null,
                holder.host.host.host.owner.getParams(),
                holder.host.host.host.callback,
                VastAdController.getEventTracker(holder.host.host.host.owner),
                VastAdController.getTrackingUrls(holder.host.host.host.owner),
                VastAdController.getAdListener(holder.host.host.host.owner),
                null,
                null,
                null,
                null);
    }

}
