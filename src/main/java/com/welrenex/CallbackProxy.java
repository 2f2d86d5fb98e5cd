package com.welrenex;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * What a web view outside an activity answers its page's core through: the context, the core's
 * messenger and the executor.
 */
public class CallbackProxy {
	public final Context context;
	public final HandlerMessenger messenger;
	public final Executor executor;

	public CallbackProxy(Context context, HandlerMessenger messenger, Executor executor) {
		this.context = context;
		this.messenger = messenger;
		this.executor = executor;
	}
}
