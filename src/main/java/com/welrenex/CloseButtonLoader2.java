/*
 * Runnable that loads the close-button image from the player's resource cache and posts a task to
 * set it on the target view; an EncodingException during loading is logged, not rethrown.
 */
package com.welrenex;

import android.graphics.drawable.BitmapDrawable;

public class CloseButtonLoader2 implements Runnable {

	public final CloseButtonInstaller owner;

	public CloseButtonLoader2(CloseButtonInstaller owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			final BitmapDrawable drawable = ((BitmapDrawableHolder) VideoPlayer.getResourceCache(owner.player).closeImage.getValue()).getDrawable();
			owner.target.post(new SetDrawableTask2(this, drawable));
		} catch (final EncodingException e) {
			VideoPlayer.getLogger().error("<VideoPlayer><7>, couldn't load close", e);
		}

	}

}
