/*
 * Runnable that puts a downloaded drawable into the image view of the binder's native ad layout.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;

public class SetDrawableTask implements Runnable {
  
  public final ImageDownloadCallback owner;
  public final Drawable drawable;
  
  public SetDrawableTask(ImageDownloadCallback owner, Drawable drawable) {
    this.owner = owner;
    this.drawable = drawable;
  }

  @Override
  public void run() {
    // Android view changes must happen on the UI thread, so this task is meant to be posted there.
    NativeAdLayout.getImageView(this.owner.binder.layout).setImageDrawable(drawable);
  }

}
