/*
 * Appends one fixed word per SDK callback to a shared list, so a test can compare the whole
 * sequence in one equals check.
 */
package com.welrenex;

import com.welrenex.android.AdEventsListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An app's listener that writes down each event the SDK tells it, in order. */
public class EventRecorder implements AdEventsListener {
	/**
	 * Copy-on-write, so callbacks on SDK threads can add entries while a test thread reads them.
	 */
	public final List<String> events = new CopyOnWriteArrayList<>();

	public void adLoaded() {
		events.add("loaded");
	}

	public void adFailedToLoad() {
		events.add("failed");
	}

	public void adImpression() {
		events.add("impression");
	}

	public void adClicked() {
		events.add("clicked");
	}

	public void adDismissed() {
		events.add("dismissed");
	}

	public void videoStarted() {
		events.add("started");
	}

	/**
	 * The flag is written into the entry, e.g. "completed true" when skipped is true.
	 */
	public void videoCompleted(boolean skipped) {
		events.add("completed " + skipped);
	}
}
