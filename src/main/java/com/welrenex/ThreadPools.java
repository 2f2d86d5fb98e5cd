package com.welrenex;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared executor: ad events reach listeners on it one at a time, in the order posted.
 */
public final class ThreadPools {
	public static final ThreadPools instance = new ThreadPools();

	public final ExecutorService executor = new SafeExecutor(Executors.newSingleThreadExecutor());

	public static ThreadPools getInstance() {
		return instance;
	}

	public ExecutorService getExecutor() {
		return executor;
	}
}
