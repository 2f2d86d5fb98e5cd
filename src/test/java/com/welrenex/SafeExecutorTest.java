/*
 * Verifies that SafeExecutor, wrapping a single-thread executor, catches a task's exception and
 * keeps working. The failure must be logged at ERROR under the SafeExecutor tag with the exception
 * attached. The worker thread's uncaught-exception handler must never fire, and the next task must
 * still run.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SafeExecutorTest {

	@Test
	public void aThrowingTaskIsLoggedAndTheWorkerGoesOn() throws Exception {
		// Counts exceptions that escape to the worker thread; it must stay at 0.
		final AtomicInteger uncaught = new AtomicInteger();
		final SafeExecutor executor = new SafeExecutor(Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(final Runnable r) {
				final Thread thread = new Thread(r);
				thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
					@Override
					public void uncaughtException(final Thread t, final Throwable e) {
						uncaught.incrementAndGet();
					}
				});
				return thread;
			}
		}));
		// Released only by the second task, so awaiting it proves the queue went on after the
		// failure.
		final CountDownLatch next = new CountDownLatch(1);

		executor.execute(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("task failure");
			}
		});
		executor.execute(new Runnable() {
			@Override
			public void run() {
				next.countDown();
			}
		});

		assertTrue(next.await(5, TimeUnit.SECONDS));
		executor.shutdown();
		// Waiting for termination ensures both tasks are done before the uncaught count and the
		// log are read.
		assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
		assertEquals(0, uncaught.get());
		// The first entry under the tag must be the failure of the first task.
		final ShadowLog.LogItem logged = ShadowLog.getLogsForTag("SafeExecutor").get(0);
		assertEquals(Log.ERROR, logged.type);
		assertTrue(logged.throwable instanceof IllegalStateException);
	}
}
