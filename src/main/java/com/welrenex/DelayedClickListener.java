/*
 * Click listener that enforces a five-second gap between callback runs. A click arriving sooner
 * replaces the container's content with a loading view and posts the callback for the rest of the
 * five seconds.
 */
package com.welrenex;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public class DelayedClickListener implements View.OnClickListener {

    public final VideoPlayer owner;
    public final Callback2 callback;
    public final ViewGroup container;
    public final Context context;
    public final Handler handler;

    /**
     * Starts at zero, so the first click always sees a huge delta and runs the callback
     * immediately.
     */
    public long lastClickTime;

    public DelayedClickListener(VideoPlayer owner, Callback2 callback, ViewGroup container, Context context, Handler handler) {
        this.owner = owner;
        this.callback = callback;
        this.container = container;
        this.context = context;
        this.handler = handler;

    }


    @Override
    public void onClick(View v) {
        Runnable runnable = new CallbackRunner(this);
        long currentTime = System.currentTimeMillis();
        long deltaLastClickTime = currentTime - lastClickTime;
        // Within five seconds of the last click, show a loader and defer the action
        if (deltaLastClickTime < 5000) {
            container.removeAllViews();
            container.addView(new LoadingViewFactory(context).createView());
            // Example: a click 1200 ms after the last one shows the loader and delays the run by
            // 3800 ms.
            handler.postDelayed(runnable, 5000 - deltaLastClickTime);
        } else {
            runnable.run();

        }
    }

}
