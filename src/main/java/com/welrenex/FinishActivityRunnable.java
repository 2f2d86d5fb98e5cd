/*
 * Runnable that finishes the stored Activity when executed, so the listener that builds it can
 * hand the finish to whichever executor runs it.
 */
package com.welrenex;

import android.app.Activity;

public class FinishActivityRunnable implements Runnable {

	public final Activity activity;
    public final InMobiAdListener owner;

	public FinishActivityRunnable(InMobiAdListener cowner, Activity ca) {
		super();
		owner = cowner;
		activity = ca;
	}

	@Override
	public void run() {
		activity.finish();
	}

}
