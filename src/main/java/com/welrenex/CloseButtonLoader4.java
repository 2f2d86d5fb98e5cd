/*
 * Fetches the close-button drawable from the config loader's htmlLoader. It then posts a
 * CloseButtonRunnable carrying this task and that drawable onto the stored handler, so the fetch
 * and the follow-up can run on different threads.
 */
package com.welrenex;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageButton;

public class CloseButtonLoader4 implements Runnable {
    public final PostitialConfigLoader adSource;
    public final ImageButton closeButton;
    public final Handler handler;
    public final VideoAdInflater owner;

    @Override
    public void run() {
        try {
            // The result of get() is cast to BitmapDrawableHolder. If an EncodingException is
            // thrown here, nothing is posted and the error is only logged.
            BitmapDrawable drawable = ((BitmapDrawableHolder) this.adSource.htmlLoader.get()).getDrawable();
            this.handler.post(new CloseButtonRunnable(this, drawable));
        } catch (EncodingException e) {
            VideoAdInflater.getLogger().error("<VideoAdInflater><2>, couldn't load close", e);
        }
    }

    public CloseButtonLoader4(VideoAdInflater videoAdInflater, PostitialConfigLoader adCloseSource, Handler handler, ImageButton imageButton) {
        this.owner = videoAdInflater;
        this.adSource = adCloseSource;
        this.handler = handler;
        this.closeButton = imageButton;
    }
}
