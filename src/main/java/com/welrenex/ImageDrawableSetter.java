/*
 * Runnable that sets the image view's drawable to the one the holder returns at run time rather
 * than at construction.
 */
package com.welrenex;

import android.widget.ImageView;

public class ImageDrawableSetter implements Runnable {

    public final ActivityHost owner;

    public final ImageView imageView;
    public final BitmapDrawableHolder drawableSource;

    public ImageDrawableSetter(ActivityHost owner, ImageView imageView, BitmapDrawableHolder drawableSource) {
        this.owner = owner;
        this.imageView = imageView;
        this.drawableSource = drawableSource;
    }

    @Override
    public void run() {
        // getDrawable is called when the task runs, so a drawable set on the holder after
        // construction is still used.
        imageView.setImageDrawable(drawableSource.getDrawable());
    }

}
