/* Stand-in for the Play Billing Library's purchase. */
package com.android.billingclient.api;

import java.util.List;

/**
 * The JSON is stored unchecked, whereas the library's Purchase parses it on construction and
 * throws on bad JSON.
 */
public class Purchase {

    private final String json;

    Purchase(String json) {
        this.json = json;
    }

    public String getOriginalJson() {
        return json;
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchases;

        PurchasesResult(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
