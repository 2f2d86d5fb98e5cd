/*
 * Builds the template URL from the config and ad type and fetches it with a blocking GET. It then
 * calls the callback with the body, or with null after a non-OK answer or an error.
 */
package com.ixtenix.inventory.s2s.utils;

import android.content.Context;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.RESTClient;
import com.ixtenix.inventory.configuration.BaseConfig;
import com.ixtenix.inventory.interfaces.O7AdType;

/** Downloads a template by name, on the calling thread, and hands it to the callback. */
public class S2STemplateProviderImpl {

    private static final String TAG = Logger.createTag(S2STemplateProviderImpl.class);

    private final BaseConfig config;
    private final O7AdType adType;

    public S2STemplateProviderImpl(S2STemplateProviderCallback callback, BaseConfig config, O7AdType adType) {
        this.config = config;
        this.adType = adType;
    }

    public void getTemplateContent(String templateName, Context context, S2STemplateProviderCallback callback, boolean debug) {
        // For REWARDED and name "x", BaseConfig appends "rewarded/x" to its template URL.
        String url = config.getTemplateUrl(adType, templateName);
        String content = null;
        try {
            RESTClient.Response response = RESTClient.get(url);
            // A non-OK answer leaves content null, the same as an error.
            if (response.isOk()) content = response.body;
        } catch (Exception e) {
            Logger.warning(TAG, "Template not loaded: " + url, e);
        }
        // The debug line also shows a null content.
        if (debug) Logger.debug(TAG, "Template %s: %s", url, content);
        callback.provideTemplateContent(content);
    }
}
