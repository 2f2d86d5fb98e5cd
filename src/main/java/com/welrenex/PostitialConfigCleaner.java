/*
 * Runnable that resolves the postitial-configuration asset directory for the device and validates
 * it with ConfigValidator. Failures are logged through the engine logger instead of being thrown.
 */
package com.welrenex;

import com.welrenex.engine.AdEngineImpl;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class PostitialConfigCleaner implements Runnable {
    public final DeviceInfo owner;

    public PostitialConfigCleaner(DeviceInfo context) {
        owner = context;
    }

    @Override
    public void run() {
        try {
            // The set holds a single name. Adding names would resolve and validate each one in
            // turn inside the same try.
            Set<String> assets = new HashSet<>();
            assets.add("postitial-configuration");
            for (String configAsset : assets) {
                File f = AssetUtils.resolveFile(configAsset, owner);
                ConfigValidator.validate(f.getAbsolutePath());
            }
        } catch (Throwable t) {
            AdEngineImpl.getLogger().error("ERROR", t);
        }
    }
}
