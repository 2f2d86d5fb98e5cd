/*
 * Asks the held Tapjoy placement manager to show on the given activity, but only when a manager is
 * held and it reports its placement ready.
 */
package com.welrenex;

import android.app.Activity;

public class ActivityResumeCallback implements Callback2<Void, Activity> {

	public final TapjoyAdFactory owner;
	public final TapjoyPlacementManager pending;

	public ActivityResumeCallback(TapjoyAdFactory owner, TapjoyPlacementManager pending) {
		this.owner = owner;
		this.pending = pending;
	}

	@Override
	public Void call(Activity activity) {
		if (pending != null) {
			if (pending.isPlacementReady()) {
				pending.requestShow(activity);
			}
		}
		return null;
	}
}
