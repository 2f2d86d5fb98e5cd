package com.welrenex;

import java.util.concurrent.Executor;

/**
 * The SerialExecutor under the name some of its callers use.
 */
public class ExecutorAdapter extends SerialExecutor {

	public ExecutorAdapter(final Executor executor) {
		super(executor);
	}
}
