package com.welrenex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens Mintegral's privacy page in the browser when the ad's privacy notice is tapped.
 */
public class PrivacyClickListener implements View.OnClickListener {

	public final NativeAdViewBinder owner;

	public PrivacyClickListener(NativeAdViewBinder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mintegral.com/en/privacy"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			view.getContext().startActivity(intent);
		} catch (Exception e) {
			MintegralAdapter.getLogger().debug("ERROR", e);
		}
	}
}
