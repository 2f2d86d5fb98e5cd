/*
 * AdHandle that only carries a reference to a StartAppAdLoader.
 */
package com.welrenex;

public class ProviderHolder implements AdHandle {
    public final StartAppAdLoader provider;

    public ProviderHolder(StartAppAdLoader provider) {
        this.provider = provider;
    }
}
