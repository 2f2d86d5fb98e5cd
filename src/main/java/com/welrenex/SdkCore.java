package com.welrenex;

import java.util.concurrent.ExecutorService;

/**
 * The SDK's shared parts that need no context: the executor reward callbacks run on.
 */
public final class SdkCore {
	public static final SdkCore instance = new SdkCore();

	public static SdkCore getInstance() {
		return instance;
	}

	public ExecutorService getRewardCallback() {
		return ThreadPools.getInstance().getExecutor();
	}
}
