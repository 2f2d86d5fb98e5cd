/*
 * Handler whose message dispatch and handling catch and log every Throwable, so a failing message
 * or callback does not propagate out to the looper thread.
 */
package com.welrenex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler2 extends Handler {
	public static final Logger2 log = LoggerFactory.getLogger(SafeHandler2.class);
	
	public SafeHandler2(Looper looper) {
		super(looper);
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		try {
			super.dispatchMessage(msg);
		}catch(Throwable e) {
			log.error("ERROR:",e);
		}
	}
	@Override
    public void handleMessage(Message msg) {
		try {
			super.handleMessage(msg);
		}catch(Throwable e) {
			log.error("ERROR:",e);
		}
	}

	/**
	 * With no Looper given, the Handler binds to the calling thread's looper.
	 */
	public SafeHandler2() {
	}
}
