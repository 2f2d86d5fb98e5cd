/*
 * Tests SerialExecutor running over a four-thread pool. Tasks must run one at a time in submission
 * order, a throwing task must not stop later ones, and shutdown must drop tasks not yet started.
 * Each test calls flush() before its assertions to wait for the submitted work.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class SerialExecutorTest {

	/**
	 * Four threads let the pool run tasks in parallel, so a peak of one running task comes from
	 * SerialExecutor itself.
	 */
	private final ExecutorService pool = Executors.newFixedThreadPool(4);

	@After
	public void stopPool() {
		pool.shutdownNow();
	}

	@Test
	public void runsTasksOneAtATimeInTheOrderGiven() {
		final SerialExecutor serial = new SerialExecutor(pool);
		final List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
		final AtomicInteger running = new AtomicInteger();
		final AtomicInteger mostAtOnce = new AtomicInteger();
		for (int i = 0; i < 40; i++) {
			final int index = i;
			serial.execute(new Runnable() {
				@Override
				public void run() {
					// Records the highest number of tasks running at once; the yield widens the
					// window in which another task could start.
					mostAtOnce.set(Math.max(mostAtOnce.get(), running.incrementAndGet()));
					Thread.yield();
					order.add(index);
					running.decrementAndGet();
				}
			});
		}
		serial.flush();

		assertEquals(40, order.size());
		for (int i = 0; i < 40; i++) {
			assertEquals(i, (int) order.get(i));
		}
		// A peak of 1 means no two of the 40 tasks ever overlapped.
		assertEquals(1, mostAtOnce.get());
	}

	@Test
	public void aFailingTaskDoesNotStopTheOnesAfterIt() {
		final SerialExecutor serial = new SerialExecutor(pool);
		final AtomicInteger ran = new AtomicInteger();
		serial.execute(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("task failure");
			}
		});
		serial.execute(new Runnable() {
			@Override
			public void run() {
				ran.incrementAndGet();
			}
		});
		serial.flush();

		assertEquals(1, ran.get());
	}

	@Test
	public void shutdownDropsTheTasksNotYetStarted() throws Exception {
		final SerialExecutor serial = new SerialExecutor(pool);
		// started and release keep the first task running while shutdown is called, so the second
		// task is still queued at that moment.
		final CountDownLatch started = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		final AtomicInteger ranAfter = new AtomicInteger();
		serial.execute(new Runnable() {
			@Override
			public void run() {
				started.countDown();
				try {
					release.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
		serial.execute(new Runnable() {
			@Override
			public void run() {
				ranAfter.incrementAndGet();
			}
		});
		assertTrue(started.await(5, TimeUnit.SECONDS));

		// Shutdown comes before the release. The blocked first task can finish, but the queued
		// second task must never run.
		serial.shutdown();
		release.countDown();
		serial.flush();

		assertEquals(0, ranAfter.get());
	}
}
