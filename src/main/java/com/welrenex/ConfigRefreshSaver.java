/*
 * Runnable that stores refreshValue as a string under "postitial-config-refresh", so 300 is stored
 * as "300". A failure is logged, not thrown.
 */
package com.welrenex;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ConfigRefreshSaver implements Runnable {
    public final PropertyStore.Holder owner;
    public final int refreshValue;

    @Override
    public void run() {
        try {
            PropertyStore.Holder.getProperties(owner).put("postitial-config-refresh", String.valueOf(refreshValue));
        } catch (EncodingException e) {
            PropertyStore.getLogger().error("ERROR saving property", e);
        }
    }
}
