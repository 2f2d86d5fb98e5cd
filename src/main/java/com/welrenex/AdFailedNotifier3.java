/*
 * Reports a load failure with code 3 to the listener found for the owner's ad, passing that ad's
 * adapter, and logs any throwable the lookup or call raises.
 */
package com.welrenex;

import android.util.Log;

public class AdFailedNotifier3 implements Runnable{
	public final NativeImageCallback owner;

	public AdFailedNotifier3(NativeImageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try{
		AdLoaderHost.getListener(owner.ad)
		.onAdFailedToLoad(
				AdLoaderHost.getAdapter(owner.ad),
				3
				);
		}catch(Throwable t){
			Log.e("ERROR:","failed",t);
		}
	}
}
