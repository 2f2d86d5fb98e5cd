package com.welrenex;

import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;

/**
 * Builds executor services whose execute runs at most a given number of tasks at once.
 */
public final class AsyncProxyFactory {

	public static final Runnable NO_CALLBACK = new Runnable() {
		@Override
		public void run() {
		}
	};

	/**
	 * execute (and CallbackExecutor.submit) go through a TaskScheduler on taskExecutor; the other
	 * methods go to delegate.
	 */
	public static ExecutorService createAsyncProxy(final ExecutorService taskExecutor, final ExecutorService delegate,
			final int maxActive) {
		return (ExecutorService) Proxy.newProxyInstance(AsyncProxyFactory.class.getClassLoader(),
				new Class<?>[] { ExecutorService.class, CallbackExecutor.class },
				new ExecutorProxyHandler(new TaskScheduler(taskExecutor, maxActive), NO_CALLBACK, delegate));
	}
}
