/*
 * Runnable that starts a held intent from the video controller's context.
 */
package com.welrenex;

import android.content.Intent;

public class IntentLauncher2 implements Runnable {

    public final Intent intent;

    public final VastCompanionClickListener owner;

    public IntentLauncher2(VastCompanionClickListener vastCompanionClickListener, Intent launchIntent) {
        owner = vastCompanionClickListener;
        intent = launchIntent;
    }

    @Override
    public void run() {
        // Walks a chain of owner references to reach the controller; a null link anywhere in it
        // throws a NullPointerException.
        VideoAdController.getContext(owner.vastAd.owner.ad.owner.parent.host.controller).startActivity(intent);
    }

}
