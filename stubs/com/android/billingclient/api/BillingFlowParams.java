/* Stand-in for the Play Billing Library's purchase flow parameters. */
package com.android.billingclient.api;

/**
 * The builder's setters ignore their values, so the params carry no product or type, unlike the
 * library's.
 */
public class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
