/*
 * Builds and loads one InMobi banner, and the same object serves as the Runnable and as the
 * banner's listener. run creates the banner on the provider's current activity and sizes it from
 * dp to pixels with the provider context's resources. Every path ends by pushing either the loaded
 * banner or a failure marker to the slot the provider waits on.
 */
package com.welrenex;

import android.view.ViewGroup;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * Loads an InMobi banner of the given size in dp and pushes its outcome, the loaded banner or a
 * failure marker, to the slot the provider waits on.
 */
public class InMobiBannerTask implements Runnable, InMobiBanner.BannerAdListener {

	public final InMobiAdProvider owner;
	public final String placementId;
	public final Map<String, String> params;
	public final ObjectQueue adSlot;
	public final int width;
	public final int height;

	public InMobiBannerTask(InMobiAdProvider owner, String placementId, Map<String, String> params, ObjectQueue adSlot,
			int width, int height) {
		this.owner = owner;
		this.placementId = placementId;
		this.params = params;
		this.adSlot = adSlot;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		try {
			// A placement id that is not a number throws NumberFormatException, a
			// RuntimeException, so it is caught below and pushes the failure marker instead of
			// loading.
			InMobiBanner banner = new InMobiBanner(InMobiAdProvider.getCurrentActivity(), Long.parseLong(placementId));
			// Width and height are dp values, converted with the provider context's resources
			// rather than the activity's.
			banner.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dpToPx(InMobiAdProvider.getContext(owner).getResources(), width),
					DisplayUtils.dpToPx(InMobiAdProvider.getContext(owner).getResources(), height)));
			banner.setListener(this);
			banner.load();
		} catch (RuntimeException e) {
			InMobiAdProvider.getLog().error("ERROR:", e);
			adSlot.push(new InMobiAdHandle(owner));
		}
	}

	@Override
	public void onAdLoadSucceeded(InMobiBanner banner) {
		// The banner view itself is wrapped, and the params get a new ObservableStringMap for this
		// ad.
		adSlot.push(new AdInstance3(System.currentTimeMillis(), new InMobiStartCallback(owner),
				new AdViewWrapper(InMobiAdProvider.getSdkContext(owner), banner), new ObservableStringMap(params), new WCAdapter(owner)));
	}

	@Override
	public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
		InMobiAdProvider.getLog().info("inmobi banner failed");
		adSlot.push(new InMobiAdHandle(owner));
	}
}
