/*
 * Runnable that starts a prepared intent with the context of the controller reached through the
 * ad's owner chain.
 */
package com.welrenex;

import android.content.Intent;

public class StartActivityTask3 implements Runnable{

	public final VastClickListener3 ad;
	public final Intent intent;

	public StartActivityTask3(VastClickListener3 ad, Intent intent) {
		this.ad = ad;
		this.intent = intent;
	}

	@Override
	public void run() {
		VastAdController.getContext(ad.owner.host.host.host.owner).startActivity(intent);
	}

}
