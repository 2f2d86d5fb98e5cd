package com.welrenex;

/**
 * Posts runnables to a thread, now or after a delay in milliseconds.
 */
public interface Poster {

	void post(Runnable r);

	void postDelayed(Runnable r, long duration);
}
