/*
 * Runnable that starts the given intent from the context of the web view ad reached through its
 * touch listener's owner chain.
 */
package com.welrenex;

import android.content.Intent;

public class StartActivityTask2 implements Runnable {

	public final AdTouchListener host;

	public final Intent intent;
	
	public StartActivityTask2(AdTouchListener host, Intent intent) {
		this.host = host;
		this.intent = intent;
	}
	
	@Override
	public void run() {
		WebViewAd.getContext( host.ad.parent.owner.outer.holder.presenter.webViewAd ).startActivity(intent);
	}

}
