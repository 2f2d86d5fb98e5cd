/*
 * Hides the ad's close button and hands it to a CloseButtonLoop posted on the given handler. The
 * layout's root view is used to find the button by id. The remaining fields are only stored, for
 * code that receives this instance, such as the loop.
 */
package com.welrenex;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

public final class CloseButtonHider2 implements Runnable{
	public final RelativeLayout layout; 
	public final AdStateListener adView;
	public final boolean closeEnabled;
	public final double scale;
	public final Handler handler;
	public final double delaySeconds;
	
	
	public CloseButtonHider2(
			RelativeLayout layout, 
			AdStateListener adView, 
			boolean closeEnabled, 
			double scale,
			Handler handler,
			double delaySeconds){
		this.layout = layout;
		this.adView = adView;
		this.closeEnabled = closeEnabled;
		this.scale = scale;
		this.handler = handler;
		this.delaySeconds = delaySeconds;
	}

	@Override
	public void run(){
		try {
			// Searches from the root view, so the button can sit anywhere in the window, not only
			// inside this layout. If it is not found, the null leads to an exception that the
			// catch below logs.
			final View butt = layout.getRootView().findViewById(ViewIds.CLOSE_BUTTON);
			butt.setVisibility(View.INVISIBLE);
			final CloseButtonLoop closeButtonFader = new CloseButtonLoop(
			this, 
			butt);
			// Posted rather than run inline, so the loop runs on the handler's thread after the
			// button is already hidden.
			handler.post(closeButtonFader);
		} catch (Exception e) {
			CloseButtonHelper.getLogger().error("Close Button Retreive/Hide Failed: ERROR: ", e);
		}
	}
	
}
