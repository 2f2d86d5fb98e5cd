/*
 * Runnable that forwards an impression to the router's listener for the presenter's owner.
 */
package com.welrenex;

public class ImpressionNotifier3 implements Runnable {
    public final AdPresenter holder;

    public ImpressionNotifier3(AdPresenter adHolder) {
        holder = adHolder;
    }

    @Override
    public void run() {
        // The listener may be absent, so it is checked first; with no listener the impression is
        // dropped.
        if (AdCallbackRouter.getListener(holder.owner) != null) {
            AdCallbackRouter.getListener(holder.owner).adImpression();
        }
    }

}
