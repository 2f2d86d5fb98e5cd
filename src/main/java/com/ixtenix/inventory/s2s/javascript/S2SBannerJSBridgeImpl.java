/*
 * The banner form of the template bridge; it passes the info provider, event callback, UI handler
 * and device size provider to the base.
 */
package com.ixtenix.inventory.s2s.javascript;

import android.content.Context;
import android.os.Handler;

import com.ixtenix.inventory.configuration.BaseConfig;
import com.ixtenix.inventory.s2s.S2SAdapterEventCallback;
import com.ixtenix.inventory.s2s.javascript.interfaces.S2SBannerJSBridge;
import com.ixtenix.inventory.s2s.javascript.interfaces.S2SBaseAdapterJSInfoProvider;
import com.ixtenix.inventory.utils.s2s.DeviceSizeProvider;

/**
 * execJS, getClickTrackers and getUserAgent come from the base and satisfy S2SBannerJSBridge.
 */
public class S2SBannerJSBridgeImpl extends S2SBaseJSBridgeImpl implements S2SBannerJSBridge {

    public S2SBannerJSBridgeImpl(S2SBaseAdapterJSInfoProvider infoProvider, S2SAdapterEventCallback eventCallback, Handler uiHandler, BaseConfig config, Context context, DeviceSizeProvider deviceSizeProvider) {
        super(infoProvider, eventCallback, uiHandler, deviceSizeProvider);
    }
}
