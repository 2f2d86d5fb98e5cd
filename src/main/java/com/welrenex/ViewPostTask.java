package com.welrenex;

import android.widget.RelativeLayout;

public class ViewPostTask implements Runnable {

	public final VideoEndCardBuilder parent;
	public final Stopwatch adView;
	public final RelativeLayout layout;
	public final RelativeLayout.LayoutParams params;

	public ViewPostTask(VideoEndCardBuilder videoEndCardBuilder, Stopwatch adWebView, RelativeLayout layout, RelativeLayout.LayoutParams params) {
		this.parent = videoEndCardBuilder;
		this.adView = adWebView;
		this.layout = layout;
		this.params = params;
	}

	@Override
	public void run() {
		PostRunnable r = new PostRunnable(this);
		VastAdController.getIdentity(parent.owner.vast).getHandler().post(r);	
		VastAdController.playVideoFor(parent.owner.vast, VastAdController.getListener(parent.owner.vast), null, parent.owner.display, parent.player, parent.owner.layout);
	}

}
