package com.welrenex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs work on the main thread: at once when already on it, else posted there.
 */
public final class UiThread {

	public static void runOnUiThread(final Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			new Handler(Looper.getMainLooper()).post(task);
		}
	}

	/**
	 * Like runOnUiThread, but returns only when the task has run; what it throws is thrown here.
	 */
	public static void runOnUiThreadAndBlock(final Runnable task) {
		final FutureTask<Void> future = new FutureTask<Void>(task, null);
		runOnUiThread(future);
		try {
			future.get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			throw new WrappedRuntimeException(e.getCause());
		}
	}
}
