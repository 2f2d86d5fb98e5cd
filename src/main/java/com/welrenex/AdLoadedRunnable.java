/*
 * Delivers a finished load as a Runnable, passing the host's loaded ad and the host itself to the
 * host's listener.
 */
package com.welrenex;

import android.util.Log;

public class AdLoadedRunnable implements Runnable {

    public AdLoadedRunnable(AdLoaderHost owner) {

        this.owner = owner;
    }

    public final AdLoaderHost owner;

    @Override
    public void run() {

        try {
            AdLoaderHost.getListener(owner).onAdLoaded(
                    AdLoaderHost.getLoadedAd(owner),
                    owner
            );
        } catch (Throwable t) {

            // Anything the listener throws, errors included, is logged here and not passed on to
            // the thread running this task.
            Log.e("ERROR:", "failed", t);
        }

    }
}
