/*
 * Checks that Stopwatch reads 0 before it starts, at least the 60 ms slept once stopped, and the
 * same value after a further wait.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StopwatchTest {

	@Test
	public void measuresFromStartUntilStop() throws Exception {
		final Stopwatch stopwatch = new Stopwatch();
		assertEquals(0, stopwatch.getElapsed());

		stopwatch.start();
		Thread.sleep(60);
		stopwatch.stop();
		final long elapsed = stopwatch.getElapsed();
		Thread.sleep(30);

		assertTrue(elapsed >= 60);
		assertEquals(elapsed, stopwatch.getElapsed());
	}
}
