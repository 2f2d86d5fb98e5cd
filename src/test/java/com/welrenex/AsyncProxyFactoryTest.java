/*
 * Checks two concurrency limits. An executor proxy created with a limit of one over a shared pool
 * must never run two of its tasks at once. A TaskScheduler created with a limit of one must
 * interrupt its running task and drop the queued one when cancelled. Both tests share one
 * four-thread pool, which each test's teardown stops.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class AsyncProxyFactoryTest {

	/**
	 * Four threads, so the pool alone would let several tasks overlap; any overlap seen here would
	 * mean the proxy failed to limit them.
	 */
	private final ExecutorService pool = Executors.newFixedThreadPool(4);

	@After
	public void stopPool() {
		// shutdownNow interrupts any task still sleeping, so a failed test does not leave threads
		// running into the next one.
		pool.shutdownNow();
	}

	@Test
	public void aProxyLimitedToOneRunsItsTasksOneAtATime() throws Exception {
		final Executor proxy = AsyncProxyFactory.createAsyncProxy(pool, pool, 1);
		final AtomicInteger running = new AtomicInteger();
		final AtomicInteger mostAtOnce = new AtomicInteger();
		final CountDownLatch done = new CountDownLatch(20);
		for (int i = 0; i < 20; i++) {
			proxy.execute(new Runnable() {
				@Override
				public void run() {
					// Raises mostAtOnce to the number of tasks inside this body right now; while
					// the limit of one holds, that number is always 1.
					mostAtOnce.set(Math.max(mostAtOnce.get(), running.incrementAndGet()));
					// Yielding gives other pool threads a chance to enter while this task still
					// counts as running, so an overlap would show up in the peak.
					Thread.yield();
					running.decrementAndGet();
					done.countDown();
				}
			});
		}

		// Waits for all 20 tasks; if they are not done within five seconds, await returns false
		// and the test fails.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals(1, mostAtOnce.get());
	}

	@Test
	public void cancelStopsTheTasksNotYetDone() throws Exception {
		final TaskScheduler scheduler = new TaskScheduler(pool, 1);
		final CountDownLatch started = new CountDownLatch(1);
		final CountDownLatch interrupted = new CountDownLatch(1);
		final AtomicBoolean secondRan = new AtomicBoolean();
		scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				started.countDown();
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					interrupted.countDown();
				}
			}
		});
		scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				secondRan.set(true);
			}
		});
		// The first task must be running before cancel, so that cancel meets one running task and
		// one still queued.
		assertTrue(started.await(5, TimeUnit.SECONDS));

		// Cancel is expected to interrupt the sleeping task, which counts down interrupted, and to
		// keep the second task from ever starting.
		scheduler.cancel();

		assertTrue(interrupted.await(5, TimeUnit.SECONDS));
		// Shutting the pool down and waiting for it to terminate means any task it could still run
		// has finished, so a false secondRan is not just an early read.
		pool.shutdown();
		assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
		assertFalse(secondRan.get());
	}
}
