package com.ixtenix.inventory.s2s.javascript.interfaces;

import android.app.Activity;

import com.ixtenix.inventory.barcode.FingerprintPayload;
import com.ixtenix.inventory.s2s.javascript.S2SBaseJSBridgeImpl;

/** The adapter's side of a template: what the template reads, and where its response goes. */
public interface S2SBaseAdapterJSInfoProvider {
    void setJSFingerPrint(int fingerPrint);

    FingerprintPayload getFingerprintPayload();

    void setAdResponseAndType(S2SBaseJSBridgeImpl.S2SResponseType type, String response);

    boolean isTestMode();

    Activity getWeakReferenceActivity();

    String getParams();

    void setGridParams(String params);
}
