/*
 * When run, sets the given drawable on the image view of the owning image load task, so the update
 * can be posted to the UI thread as a task.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;

public class SetDrawableRunnable implements Runnable {
	public final ImageLoadTask owner;
	public final Drawable drawable;

	public SetDrawableRunnable(final ImageLoadTask owner, final Drawable drawable) {
		this.owner = owner;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		owner.imageView.setImageDrawable(drawable);
	}
}
