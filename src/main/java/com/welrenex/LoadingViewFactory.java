/*
 * Builds a loading screen: a black, full-size RelativeLayout with a ProgressBar centered in it.
 * Each view gets a fixed id from ViewIds, so other code can find them by id.
 */
package com.welrenex;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingViewFactory implements ViewFactory {

	public final Context context;

	public LoadingViewFactory(Context c) {
		context=c;
	}
	
	/**
	 * Builds a new view tree on every call; nothing is cached between calls.
	 */
	public View createView() {
		int ib = ViewIds.loadingContainer;
		int ir = ViewIds.loadingProgress;
		
		RelativeLayout relLayout = new RelativeLayout(context);
		relLayout.setId(ib);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		relLayout.setLayoutParams(params1);
		relLayout.setBackgroundColor(Color.BLACK);
		
		ProgressBar pb = new ProgressBar(context);
		pb.setId(ir);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		// With clicks and focus turned off, the bar doesn't take touches or key focus from the
		// views around it.
		pb.setClickable(false);
		pb.setFocusable(false);
		pb.setFocusableInTouchMode(false);
		relLayout.addView(pb, lp);
		
		return relLayout;
	}

}
