package com.welrenex;

/**
 * Executor that calls back when a submitted task has run.
 */
public interface CallbackExecutor {

	TaskFuture submit(Runnable task, Callback2 callback);
}
