/*
 * Runnable that passes the GDPR consent flag captured at construction to the Mobfox SDK when it
 * runs.
 */
package com.welrenex;

import com.mobfox.android.MobfoxSDK;

public class MobfoxGdprSetter implements Runnable {
    public final MobfoxAdProvider owner;
    public final boolean gdprConsent;

    public MobfoxGdprSetter(MobfoxAdProvider owner, final boolean gdprConsent) {
        this.owner = owner;
        this.gdprConsent = gdprConsent;
    }

    @Override
    public void run() {
        MobfoxSDK.setGDPR(gdprConsent);
    }
}
