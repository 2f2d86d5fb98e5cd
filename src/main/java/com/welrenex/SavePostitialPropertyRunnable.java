/*
 * When run, stores the postitial-ads-enabled flag in the holder's property store as the string
 * true or false. A failing put, signalled by AdLoadException, is logged and not rethrown.
 */
package com.welrenex;

public class SavePostitialPropertyRunnable implements Runnable {

    public final PropertyStore.Holder owner;
    public final boolean enabled;


    public SavePostitialPropertyRunnable(PropertyStore.Holder owner, boolean enabled) {

        this.owner = owner;
        this.enabled = enabled;
    }


    @Override
    public void run() {

        try {
            PropertyStore.Holder.getProperties(owner).put("postitial-ads-enabled", String.valueOf(enabled));
        } catch (AdLoadException e) {
            PropertyStore.getLogger().error("ERROR saving property", e);
        }

    }
}
