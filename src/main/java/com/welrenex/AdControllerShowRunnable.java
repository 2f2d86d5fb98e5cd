/*
 * Defers showing an ad: run passes the stored AdController to the static AdController.show.
 */
package com.welrenex;

public class AdControllerShowRunnable implements Runnable {

    public AdControllerShowRunnable(AdController owner) {

        this.owner = owner;
    }

    public final AdController owner;

    @Override
    public void run() {

        AdController.show(owner);
    }
}
