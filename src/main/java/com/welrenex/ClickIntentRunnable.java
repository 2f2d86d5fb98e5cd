/*
 * Opens the given intent through the context reached via owner.setup.host.owner, then reports the
 * click to that ad's config. Because the steps run in order, the click is reported only after
 * startActivity returns without throwing.
 */
package com.welrenex;

import android.content.Intent;

public class ClickIntentRunnable implements Runnable {

	public final VideoClickHandler2 owner;
	public final Intent intent;

	public ClickIntentRunnable(VideoClickHandler2 v,final  Intent i) {
		this.owner = v;
		this.intent = i;
	}
	
	@Override
	public void run() {
		WebViewAd.getContext(owner.setup.host.owner).startActivity(intent);

		WebViewAd.getAdConfig(owner.setup.host.owner).adClicked();
	}

}
