/*
 * Runnable whose run does nothing; it keeps the MainThreadCallback it was created for.
 */
package com.welrenex;

public class EmptyRunnable implements Runnable {
	public final MainThreadCallback owner;
	public EmptyRunnable(final MainThreadCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
	}
}
