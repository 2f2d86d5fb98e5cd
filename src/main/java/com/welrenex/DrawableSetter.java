/*
 * Runnable that puts the stored drawable into the view of the image holder's owner. This lets the
 * view change run on whichever thread executes it, which Android requires to be the UI thread.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;

public class DrawableSetter implements Runnable{
	
	public final ImageHolder imageHolder;
	public final Drawable drawable;
	
	
	public DrawableSetter(final ImageHolder imageHolderIn,final Drawable drawableIn) {
		imageHolder=imageHolderIn;
		drawable=drawableIn;
	}

	@Override
	public void run() {
		imageHolder.owner.view.setImageDrawable(drawable);
	}
	

}
