/*
 * execJS replaces the web view on the UI thread, exposes this object to it and runs the template
 * script in a blank page. The script then calls the methods marked for JavaScript: it reads
 * params, test mode and screen size, and pushes its fingerprint and response into the info
 * provider, or reports no ad or bad trackers through the event callback. The click trackers and
 * the web view's user agent stay here for the adapter to read after the script has run.
 */
package com.ixtenix.inventory.s2s.javascript;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.ixtenix.inventory.s2s.S2SAdapterEventCallback;
import com.ixtenix.inventory.s2s.javascript.interfaces.S2SBaseAdapterJSInfoProvider;
import com.ixtenix.inventory.utils.s2s.DeviceSizeProvider;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a server-to-server template in a web view. The template reads the adapter's params and the
 * screen through the "o7s2s" object, requests the ad, and hands back its response, its click
 * trackers and its fingerprint, or a failure.
 */
public abstract class S2SBaseJSBridgeImpl {

    /**
     * setResponse matches the template's type string by exact name, so "MRAID" matches and "mraid"
     * does not.
     */
    public enum S2SResponseType {
        MRAID, VAST
    }

    private final S2SBaseAdapterJSInfoProvider infoProvider;
    private final S2SAdapterEventCallback eventCallback;
    private final Handler uiHandler;
    private final DeviceSizeProvider deviceSizeProvider;
    /**
     * Replaced whole on each setClickTrackers call; getClickTrackers returns this same list, not a
     * copy.
     */
    private final List<String> clickTrackers = new ArrayList<>();
    /**
     * Null until the first execJS has run on the UI thread.
     */
    private String userAgent;
    private WebView webView;

    protected S2SBaseJSBridgeImpl(S2SBaseAdapterJSInfoProvider infoProvider, S2SAdapterEventCallback eventCallback, Handler uiHandler, DeviceSizeProvider deviceSizeProvider) {
        this.infoProvider = infoProvider;
        this.eventCallback = eventCallback;
        this.uiHandler = uiHandler;
        this.deviceSizeProvider = deviceSizeProvider;
    }

    public void execJS(final Context context, final String script) {
        // Web views are made and used on the UI thread, so the work is posted; execJS returns
        // before the script has run.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // A new run destroys the earlier view first, so each bridge holds one template
                // page at a time.
                if (webView != null) {
                    webView.destroy();
                }
                webView = new WebView(context);
                userAgent = webView.getSettings().getUserAgentString();
                webView.getSettings().setJavaScriptEnabled(true);
                // The script finds these methods under this name, as o7s2s.getParams() and the
                // like.
                webView.addJavascriptInterface(S2SBaseJSBridgeImpl.this, "o7s2s");
                webView.loadDataWithBaseURL(null, "<html><body><script>" + script + "</script></body></html>", "text/html", "utf-8", null);
            }
        });
    }

    public List<String> getClickTrackers() {
        return clickTrackers;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Script calls to these methods arrive on the web view's own background thread, not the UI
     * thread.
     */
    @JavascriptInterface
    public String getParams() {
        return infoProvider.getParams();
    }

    @JavascriptInterface
    public boolean isTestMode() {
        return infoProvider.isTestMode();
    }

    @JavascriptInterface
    public int getScreenWidth() {
        // Screen size comes from the device size provider, not from the web view.
        return deviceSizeProvider.getScreenWidthLP();
    }

    @JavascriptInterface
    public int getScreenHeight() {
        return deviceSizeProvider.getScreenHeightLP();
    }

    @JavascriptInterface
    public void setFingerPrint(int fingerPrint) {
        infoProvider.setJSFingerPrint(fingerPrint);
    }

    @JavascriptInterface
    public void setClickTrackers(String trackers) {
        // Cleared first, so a failed parse leaves no trackers and also fails the load: "not json"
        // gives an empty list and OTHER.
        clickTrackers.clear();
        try {
            JSONArray array = new JSONArray(trackers);
            for (int i = 0; i < array.length(); i++) clickTrackers.add(array.getString(i));
        } catch (Exception e) {
            eventCallback.adLoadFailed("Bad click trackers", O7LoadStatus.OTHER);
        }
    }

    @JavascriptInterface
    public void setResponse(String type, String response) {
        try {
            infoProvider.setAdResponseAndType(S2SResponseType.valueOf(type), response);
        } catch (IllegalArgumentException e) {
            // An unknown type name passes null as the type, so the response is still kept.
            infoProvider.setAdResponseAndType(null, response);
        }
    }

    @JavascriptInterface
    public void noAd(String message) {
        // A template with no ad reports NO_FILL with its own message.
        eventCallback.adLoadFailed(message, O7LoadStatus.NO_FILL);
    }
}
