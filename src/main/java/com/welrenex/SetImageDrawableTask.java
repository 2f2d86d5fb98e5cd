/*
 * Runnable that sets the given drawable as the image of the owner's close button. It touches a
 * view, so it must run on that view's UI thread.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;

public class SetImageDrawableTask implements Runnable{

    public final VideoAdInflaterTask owner;
    public final Drawable drawable;

    public SetImageDrawableTask(VideoAdInflaterTask owner, Drawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        owner.closeButton.setImageDrawable(drawable);
    }
}
