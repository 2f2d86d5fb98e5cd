package com.welrenex;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sends every link the companion WebView tries to open through a VAST-typed URL override handler.
 */
public class VastWebViewClient extends WebViewClient {
    public final CompanionAdTask holder;
    public final UrlOverrideHandler vastHandler = new UrlOverrideHandler(MraidType.VAST);
    public VastWebViewClient(CompanionAdTask companionAdTask) {
        holder = companionAdTask;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true means the handler took the URL and the WebView will not load it.
        // Returning false lets the WebView load it.
        return vastHandler.shouldOverrideUrlLoading(
                url,
                VastAdPresenter.getContext(holder.host.parent.task.owner),
                view,
                null,
                holder.host.parent.task.owner.getParams(),
                holder.host.parent.task.callback,
                VastAdPresenter.getEventTracker(holder.host.parent.task.owner),
                VastAdPresenter.getTrackingUrls(holder.host.parent.task.owner),
                VastAdPresenter.getAdListener(holder.host.parent.task.owner),
                null,
                null,
                null,
                null);
    }

}
