// Stand-in for the IAB Open Measurement SDK (iqzone build): a verification script to load.
package com.iab.omid.library.iqzone.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    public final String vendorKey, parameters;
    public final URL resourceUrl;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String parameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey,
            URL resourceUrl, String parameters) {
        // Allows empty parameters, which the OM SDK rejects.
        if (vendorKey == null || vendorKey.isEmpty() || resourceUrl == null || parameters == null) {
            throw new IllegalArgumentException("vendor key, URL and parameters are required");
        }
        return new VerificationScriptResource(vendorKey, resourceUrl, parameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        if (resourceUrl == null) throw new IllegalArgumentException("URL is required");
        return new VerificationScriptResource(null, resourceUrl, null);
    }

    public URL getResourceUrl() {
        return resourceUrl;
    }
}
