package com.welrenex;

public class ImpressionNotifier3 implements Runnable {
    public final AdHolder holder;

    public ImpressionNotifier3(AdHolder adHolder) {
        holder = adHolder;
    }

    @Override
    public void run() {
        // Reports an impression only when a callback is registered for the holder's key.
        if (AdCallbackRouter.getListener(holder.key) != null) {
            AdCallbackRouter.getListener(holder.key).adImpression();
        }
    }

}
