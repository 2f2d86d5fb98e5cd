/*
 * Runnable that hides the progress bar with GONE. Android allows view changes only on the UI
 * thread, so this must run there.
 */
package com.welrenex;

import android.view.View;
import android.widget.ProgressBar;

public class HideProgressRunnable implements Runnable{

	public final RenderHost host;
	public final ProgressBar bar;

	public HideProgressRunnable(RenderHost vh, ProgressBar pb) {
		host = vh;
		bar = pb;
	}

	@Override
	public void run() {
		bar.setVisibility(View.GONE);
	}

}
