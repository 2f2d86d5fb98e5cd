package com.ixtenix.inventory.configuration;

import com.ixtenix.inventory.interfaces.O7AdType;

import java.util.Locale;

/** Where server-to-server ads get their templates, and how long their trackers may take. */
public class BaseConfig {

    private static final String TEMPLATE_URL = "https://ads.gamestudio.example/s2s/templates/";
    private static final int TRACKER_TIMEOUT_MS = 10000;

    public String getTemplateUrl(O7AdType adType, String templateName) {
        return TEMPLATE_URL + adType.name().toLowerCase(Locale.ROOT) + "/" + templateName;
    }

    public int getTrackerTimeout() {
        return TRACKER_TIMEOUT_MS;
    }
}
