/*
 * Hides both views of a ViewOwner with View.GONE, so they also stop taking layout space. Android
 * views must be changed on the UI thread.
 */
package com.welrenex;

import android.view.View;

public class HideViewsRunnable implements Runnable {

    public HideViewsRunnable(ViewOwner owner) {

        this.owner = owner;
    }

    public final ViewOwner owner;

    @Override
    public void run() {

        owner.primaryView.setVisibility(View.GONE);
        owner.secondaryView.setVisibility(View.GONE);

    }
}
