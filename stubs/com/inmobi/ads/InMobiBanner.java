// Stand-in for InMobi's banner view: loads as a solid placeholder on the main looper.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class InMobiBanner extends FrameLayout {

	public interface BannerAdListener {
		void onAdLoadSucceeded(InMobiBanner ad);

		void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status);
	}

	private final long placementId;
	private BannerAdListener listener;

	public InMobiBanner(Context context, long placementId) {
		super(context);
		this.placementId = placementId;
	}

	public void setListener(BannerAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		Placeholder.MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (placementId <= 0) {
					listener.onAdLoadFailed(InMobiBanner.this, new InMobiAdRequestStatus("no placement id"));
				} else {
					// Paints the frame dark gray in place of ad content fetched from InMobi.
					setBackgroundColor(Color.DKGRAY);
					listener.onAdLoadSucceeded(InMobiBanner.this);
				}
			}
		});
	}
}
