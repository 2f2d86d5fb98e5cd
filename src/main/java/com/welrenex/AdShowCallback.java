package com.welrenex;

import android.app.Activity;

/**
 * Shows the holder's ready Ogury ad in the activity it is handed.
 */
public class AdShowCallback implements Callback2<Void, Activity> {

	public final OguryAdProvider owner;
	public final VideoAdHolder holder;

	public AdShowCallback(OguryAdProvider owner, VideoAdHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public Void call(Activity activity) {
		OguryAdProvider.getLogger().debug("showing ogury ad " + holder.getAd());
		if (holder.isReady()) {
			holder.detachActivity(activity);
		}
		return null;
	}
}
