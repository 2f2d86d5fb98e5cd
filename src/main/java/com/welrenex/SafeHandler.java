package com.welrenex;

import android.os.Looper;

/**
 * The SafeHandler2 under the name most of its callers use; without a looper it binds to the main one.
 */
public class SafeHandler extends SafeHandler2 {

	public SafeHandler() {
		super(Looper.getMainLooper());
	}

	public SafeHandler(final Looper looper) {
		super(looper);
	}
}
