/* Stand-in for the Play Billing Library's product details. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its JSON holds only productId, type and price, fewer fields than the library's product details
 * carry.
 */
public class SkuDetails {

    private final String json;

    SkuDetails(String sku, String type, String price) {
        try {
            json = new JSONObject().put("productId", sku).put("type", type).put("price", price).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getOriginalJson() {
        return json;
    }
}
