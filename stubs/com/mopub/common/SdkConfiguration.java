/* Stand-in for the MoPub SDK: its start configuration. */
package com.mopub.common;

public class SdkConfiguration {
    public final String adUnitId;

    SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}
