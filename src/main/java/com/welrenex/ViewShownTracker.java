package com.welrenex;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a VAST ad's work until its view is shown, then runs it on the main looper; work added
 * later runs at once.
 */
public class ViewShownTracker {
	public final Handler handler = new SafeHandler2(Looper.getMainLooper());
	public final List<Runnable> pending = new ArrayList<Runnable>();
	public boolean shown;

	public synchronized boolean isShown() {
		return shown;
	}

	public synchronized void addListener(Runnable task) {
		if (shown) {
			handler.post(task);
		} else {
			pending.add(task);
		}
	}

	public synchronized void markShown() {
		shown = true;
		for (Runnable task : pending) {
			handler.post(task);
		}
		pending.clear();
	}
}
