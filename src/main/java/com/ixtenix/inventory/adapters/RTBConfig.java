/*
 * Holds one header-bidding request: the bidder url, set once from the grid's hbExtension, and a
 * JSON body with a single impression, built anew at each getRequestBody call.
 */
package com.ixtenix.inventory.adapters;

import com.google.android.gms.ads.AdSize;
import com.ixtenix.inventory.interfaces.O7AdType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** A header-bidding request: the bidder's url (the grid's "hbExtension") and an OpenRTB body for one slot. */
public class RTBConfig {

    private final String url;
    private final O7AdType adType;
    private final AdSize adSize;
    private String floorPrice;

    private RTBConfig(String url, O7AdType adType, AdSize adSize) {
        this.url = url;
        this.adType = adType;
        this.adSize = adSize;
    }

    /** Null when the provider has no bidder. */
    public static RTBConfig getRTBConfig(String hbExtension, O7AdType adType, AdSize adSize) {
        // The null check comes first, so isEmpty is never called on null; both cases give no
        // config.
        return hbExtension == null || hbExtension.isEmpty() ? null : new RTBConfig(hbExtension, adType, adSize);
    }

    public void setHBFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestBody() {
        try {
            // With AdSize.BANNER and the BANNER type this gives instl 0, w 320 and h 50; any other
            // ad type sets instl 1 with the same size.
            JSONObject imp = new JSONObject()
                    .put("id", "1")
                    .put("instl", adType == O7AdType.BANNER ? 0 : 1)
                    .put("banner", new JSONObject().put("w", adSize.getWidth()).put("h", adSize.getHeight()));
            // A floor of "0.25" goes out as the number 0.25; text that is no number throws, and
            // the catch below wraps it.
            if (floorPrice != null) imp.put("bidfloor", Double.parseDouble(floorPrice));
            // The root id is a fresh random UUID, so two calls on one config give different ids.
            return new JSONObject()
                    .put("id", UUID.randomUUID().toString())
                    .put("imp", new JSONArray().put(imp))
                    .put("ext", new JSONObject().put("prebid", new JSONObject().put("targeting", new JSONObject())))
                    .toString();
        } catch (JSONException | NumberFormatException e) {
            throw new IllegalStateException(e);
        }
    }
}
