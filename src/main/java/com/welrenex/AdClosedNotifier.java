package com.welrenex;

import android.util.Log;

public class AdClosedNotifier implements Runnable {
	
	
	public final ClosedHolder holder;
	
	public AdClosedNotifier(final ClosedHolder holderIn) {
		holder=holderIn;
		
	}

	@Override
	public void run() {
		// Any Throwable from the listener is logged and swallowed, so it never escapes the
		// Runnable.
		try {
			holder.listener.onAdClosed(holder.ad);
		}catch (Throwable e) {
 			Log.e("ERROR:", "failed",e);
		}
	}

}
