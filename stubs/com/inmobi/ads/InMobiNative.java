// Stand-in for InMobi's native ad: loads plain placeholder assets on the main looper.
package com.inmobi.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

public class InMobiNative {

	public interface NativeAdListener {
		void onAdLoadSucceeded(InMobiNative ad);

		void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);
	}

	private final Context context;
	private final long placementId;
	private final NativeAdListener listener;

	public InMobiNative(Context context, long placementId, NativeAdListener listener) {
		this.context = context;
		this.placementId = placementId;
		this.listener = listener;
	}

	public void load() {
		Placeholder.MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (placementId <= 0) {
					listener.onAdLoadFailed(InMobiNative.this, new InMobiAdRequestStatus("no placement id"));
				} else {
					listener.onAdLoadSucceeded(InMobiNative.this);
				}
			}
		});
	}

	public String getAdTitle() {
		return "InMobi ad " + placementId;
	}

	public String getAdDescription() {
		return "A placeholder ad";
	}

	public String getAdCtaText() {
		return "Open";
	}

	public String getAdIconUrl() {
		return "android.resource://android/" + android.R.drawable.sym_def_app_icon;
	}

	public String getAdLandingPageUrl() {
		return "about:blank";
	}

	/**
	 * The recycled view, parent and width are ignored, and each call builds a new gray view.
	 */
	public View getPrimaryViewOfWidth(Context context, View recycled, ViewGroup parent, int width) {
		return Placeholder.view(context);
	}

	public void reportAdClickAndOpenLandingPage() {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getAdLandingPageUrl()))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (RuntimeException e) {
			// no browser on this host
		}
	}
}
