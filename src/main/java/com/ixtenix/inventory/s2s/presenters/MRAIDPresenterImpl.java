/*
 * loadAd builds a JavaScript web view for the stored response and returns false, building nothing,
 * when the response is null or empty. A touch listener and the web view client share the touched
 * flag: a finger lift arms it, and the next URL the page tries to open goes to an outside app and
 * counts as a click. Navigation without a prior tap stays inside the web view. getView returns the
 * view after loadAd, and null before.
 */
package com.ixtenix.inventory.s2s.presenters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.barcode.FingerprintPayload;
import com.ixtenix.inventory.configuration.BaseConfig;
import com.ixtenix.inventory.s2s.O7S2SAdType;
import com.ixtenix.inventory.s2s.S2SAdapterEventCallback;
import com.ixtenix.inventory.s2s.javascript.interfaces.S2SBannerJSBridge;
import com.ixtenix.inventory.s2s.presenters.interfaces.MRAIDPresenter;
import com.ixtenix.inventory.utils.s2s.DeviceSizeProvider;

/** Shows an MRAID response in a web view; a link followed after a tap is a click, opened in the browser. */
public class MRAIDPresenterImpl implements MRAIDPresenter {

    private static final String TAG = Logger.createTag(MRAIDPresenterImpl.class);

    private final String response;
    private final S2SAdapterEventCallback callback;
    private final O7S2SAdType adType;
    private final boolean debug;
    private final FingerprintPayload payload;
    private WebView view;
    /**
     * Set on each finger lift, cleared by the next link let through; it tells a user's tap from
     * the page's own redirects.
     */
    private boolean touched;

    public MRAIDPresenterImpl(String response, Handler uiHandler, S2SBannerJSBridge bridge, S2SAdapterEventCallback callback, BaseConfig config,
                              DeviceSizeProvider deviceSizeProvider, O7S2SAdType adType, boolean debug, boolean preload, FingerprintPayload payload, int fingerPrint) {
        this.response = response;
        this.callback = callback;
        this.adType = adType;
        this.debug = debug;
        this.payload = payload;
    }

    @Override
    public boolean loadAd(final Activity activity) {
        if (response == null || response.isEmpty()) return false;
        view = new WebView(activity);
        view.getSettings().setJavaScriptEnabled(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the web view still gets the touch.
                if (event.getAction() == MotionEvent.ACTION_UP) touched = true;
                return false;
            }
        });
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Without a tap the web view loads the URL itself; after a tap the flag is spent
                // on the first link, whether or not an app opens it.
                if (!touched) return false;
                touched = false;
                try {
                    // The click is reported only once an app has taken the URL.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    callback.adClicked();
                } catch (ActivityNotFoundException e) {
                    // No app for the URL means no click is reported, yet the link is still kept
                    // out of the web view.
                    Logger.debug(TAG, "No app handles %s", url);
                }
                return true;
            }
        });
        // Tags the view with type and payload, whose toString gives fingerprint:timestamp, e.g.
        // "BANNER 42:1000".
        view.setContentDescription(adType + " " + payload);
        if (debug) Logger.debug(TAG, "MRAID %s ad, fingerprint %s", adType, payload);
        view.loadDataWithBaseURL(null, response, "text/html", "utf-8", null);
        return true;
    }

    @Override
    public View getView() {
        return view;
    }
}
