package com.welrenex;

/**
 * Measures milliseconds from start() until stop(), or until now while running; 0 before start().
 */
public class Stopwatch {

	private long startNanos;
	private long stopNanos;
	private boolean started;
	private boolean stopped;

	public synchronized void start() {
		startNanos = System.nanoTime();
		started = true;
		stopped = false;
	}

	public synchronized void stop() {
		if (started && !stopped) {
			stopNanos = System.nanoTime();
			stopped = true;
		}
	}

	public synchronized long getElapsed() {
		if (!started) {
			return 0;
		}
		return ((stopped ? stopNanos : System.nanoTime()) - startNanos) / 1000000L;
	}
}
