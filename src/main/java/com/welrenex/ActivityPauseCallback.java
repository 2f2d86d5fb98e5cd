/*
 * Shows the held Vungle loader on whatever activity the callback receives; with no loader held,
 * the call does nothing and returns null.
 */
package com.welrenex;

import android.app.Activity;

public class ActivityPauseCallback implements Callback2<Void, Activity> {

	public final VungleAdFactory owner;
	public final VungleAdLoader pending;

	public ActivityPauseCallback(VungleAdFactory owner, VungleAdLoader pending) {
		this.owner = owner;
		this.pending = pending;
	}

	@Override
	public Void call(Activity activity) {
		if (pending != null) {
			pending.show(activity);
		}
		return null;
	}
}
