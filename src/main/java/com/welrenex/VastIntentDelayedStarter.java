/*
 * Runnable that starts the given intent from the ad controller's context, reached through the
 * click listener's long owner chain.
 */
package com.welrenex;

import android.content.Intent;

public class VastIntentDelayedStarter implements Runnable {
	
	public final VastLinkClickListener owner;
	public final Intent intent;
	
	public VastIntentDelayedStarter(VastLinkClickListener vastLinkClickListener, Intent intent) {
		owner = vastLinkClickListener;
		this.intent = intent;
	}

	@Override
	public void run() {
		WebViewAd.getContext(owner.owner.owner.owner.owner.owner.vastAd.owner.adController).startActivity(intent);
	}

}
