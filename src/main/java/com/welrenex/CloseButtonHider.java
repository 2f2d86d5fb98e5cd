/*
 * Runnable that finds the close button from the view's root and hides it. It then posts to the
 * handler a ShowCloseButtonTask built from this task and the button.
 */
package com.welrenex;

import android.os.Handler;
import android.view.View;

public final class CloseButtonHider implements Runnable {

    public final View view;
    public final Stopwatch tracker;
    public final double delaySeconds;
    public final Handler handler;

    public CloseButtonHider(final View view, final Stopwatch tracker,
            final double delaySeconds, final Handler handler) {
        this.view = view;
        this.tracker = tracker;
        this.delaySeconds = delaySeconds;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Searching from the root view finds the button anywhere in the hierarchy. If no view
            // has that id, setVisibility throws a NullPointerException, which the catch logs.
            View view = this.view.getRootView();

            final View closeButton = view.findViewById(ViewIds.closeButton);

            closeButton.setVisibility(View.INVISIBLE);
            ShowCloseButtonTask target = new ShowCloseButtonTask(this, closeButton);
            handler.post(target);
        } catch(Exception e) {
            CloseButtonHelper2.logger().error("Close Button Retreive/Hide Failed: ERROR: ", e);
        }
    }
}
