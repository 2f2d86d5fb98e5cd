package com.welrenex;

/**
 * Works off queued items in the background until it is stopped.
 */
public interface BackgroundRunner<T> {

	void enqueue(T item);

	boolean isRunning();

	void setActive(boolean active);

	void setStopping(boolean stopping);

	void restart(boolean clear);
}
