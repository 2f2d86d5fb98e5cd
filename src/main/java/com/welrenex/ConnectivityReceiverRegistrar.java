/*
 * Runnable that registers the manager's lifecycle receiver for connectivity-change broadcasts on
 * the app context.
 */
package com.welrenex;

import android.content.IntentFilter;

public class ConnectivityReceiverRegistrar implements Runnable {

    public final AdClientManager owner;

    public ConnectivityReceiverRegistrar(AdClientManager adClientManager) {
        owner = adClientManager;
    }

    @Override
    public void run() {
        // The paused flag is set before registering, so repeated runs register the receiver only
        // once while the flag stays true.
        if (!AdClientManager.isPaused(owner)) {
            AdClientManager.setPaused(owner, true);
            AdClientManager.getAppContext(owner).getContext()
                    .registerReceiver(AdClientManager.getLifecycleReceiver(owner), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

}
