package com.welrenex;

import android.graphics.drawable.Drawable;

public class SetDrawableTask2 implements Runnable {
	
	public final CloseButtonLoader2 holder;
	public final Drawable drawable;

	public SetDrawableTask2(CloseButtonLoader2 holder, Drawable drawable) {
		this.holder = holder;
		this.drawable = drawable;
	}

	@Override
	public void run() {

		VideoPlayer.getImageView(holder.owner.view).setImageDrawable(drawable);
	}
}
