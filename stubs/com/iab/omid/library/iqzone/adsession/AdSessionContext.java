// Stand-in for the IAB Open Measurement SDK (iqzone build): what a session measures.
package com.iab.omid.library.iqzone.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;
    public final List<VerificationScriptResource> verifications;

    private AdSessionContext(Partner partner, WebView webView, List<VerificationScriptResource> verifications) {
        this.partner = partner;
        this.webView = webView;
        this.verifications = verifications;
    }

    /**
     * Drops customReferenceData, which the OM SDK keeps with the context.
     */
    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String customReferenceData) {
        if (partner == null || webView == null) throw new IllegalArgumentException("partner and web view are required");
        return new AdSessionContext(partner, webView, new ArrayList<VerificationScriptResource>());
    }

    /**
     * Also drops the OM SDK script and the reference data, which the OM SDK keeps.
     */
    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJs,
            List<VerificationScriptResource> verifications, String customReferenceData) {
        if (partner == null || omidJs == null || verifications == null) {
            throw new IllegalArgumentException("partner, script and verifications are required");
        }
        return new AdSessionContext(partner, null, new ArrayList<VerificationScriptResource>(verifications));
    }
}
