package com.ixtenix.inventory.s2s.javascript.interfaces;

import android.content.Context;

import java.util.List;

public interface S2SBannerJSBridge {
    void execJS(Context context, String script);

    List<String> getClickTrackers();

    String getUserAgent();
}
