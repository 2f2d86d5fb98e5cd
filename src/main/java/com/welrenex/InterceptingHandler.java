package com.welrenex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stands in a web view's private handler and hands every message to the handler it replaced.
 */
public class InterceptingHandler extends Handler {
	public final WebViewPrivateHandlerHook owner;

	public InterceptingHandler(WebViewPrivateHandlerHook owner) {
		super(Looper.getMainLooper());
		this.owner = owner;
	}

	@Override
	public void dispatchMessage(Message msg) {
		Handler replaced = WebViewBridge.handler(owner.owner);
		if (replaced != null) {
			replaced.dispatchMessage(msg);
		} else {
			super.dispatchMessage(msg);
		}
	}
}
