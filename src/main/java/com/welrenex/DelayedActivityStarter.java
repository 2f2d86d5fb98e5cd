/*
 * Runnable that starts the given intent from the context of the ad controller, reached through the
 * web view host's owner chain.
 */
package com.welrenex;

import android.content.Intent;

public class DelayedActivityStarter implements Runnable {
	
	public final AdWebViewHost owner;
	public final Intent intent;
	public DelayedActivityStarter(AdWebViewHost adWebViewHost, Intent intent) {
		owner = adWebViewHost;
		this.intent = intent;
	}
	
	@Override
	public void run() {
		VastAdController.getContext(owner.owner.owner.owner.owner.adController).startActivity(intent);
	}

}
