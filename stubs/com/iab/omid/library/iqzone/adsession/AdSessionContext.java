// Stand-in for the IAB Open Measurement SDK (iqzone build): what a session measures.
package com.iab.omid.library.iqzone.adsession;

import android.webkit.WebView;

public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;

    private AdSessionContext(Partner partner, WebView webView) {
        this.partner = partner;
        this.webView = webView;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String customReferenceData) {
        if (partner == null || webView == null) throw new IllegalArgumentException("partner and web view are required");
        return new AdSessionContext(partner, webView);
    }
}
