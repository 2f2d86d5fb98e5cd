/*
 * HighlanderProvider fetches a fresh AdConfig2 through this supplier on every loadAd call.
 */
package com.welrenex;

public interface ConfigSupplier {
    ThrowingSupplier<AdConfig2> getConfigSupplier();
}
