/*
 * Shows a companion image for a video ad. It builds a black-backed, centre-fitted ImageView for
 * the bitmap with the given click listener, sizes it from the controller's parameters, and swaps
 * it into the ad container. The controller, the layout and its layout params are all reached
 * through the owner chain of the image loading runnable. The task must run on the UI thread,
 * because it creates and changes views.
 */
package com.welrenex;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CompanionImageTask implements Runnable {

	public final ImageLoadRunnable owner;
	public final View.OnClickListener clickListener;
	public final Bitmap bitmap;

	public CompanionImageTask(ImageLoadRunnable imageLoadRunnable, Bitmap bitmap, View.OnClickListener vastCompanionClickListener) {
		owner = imageLoadRunnable;
		this.bitmap = bitmap;
		clickListener = vastCompanionClickListener;
	}

	@Override
	public void run() {
		VideoAdController.getLogger().info("vastCompanionAd COMPANION_AD_IMAGE = true 2");

		ImageView iv = new ImageView(VideoAdController.getContext(owner.owner.ad.owner.parent.host.controller));
		iv.setImageBitmap(bitmap);
		iv.setBackgroundColor(Color.BLACK);
		iv.setAdjustViewBounds(true);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iv.setOnClickListener(clickListener);
		ViewGroup.LayoutParams mLayoutParams;
		// A custom size is used only when a width parameter is present. The height parameter is
		// then read as well.
		if (owner.owner.ad.owner.parent.host.controller.getParams().get("COMPANION_AD_SIZE_WIDTH") != null) {
			try {
				// Compute the size
				int width = Integer.parseInt((String) owner.owner.ad.owner.parent.host.controller.getParams().get("COMPANION_AD_SIZE_WIDTH"));
				int height = Integer.parseInt((String) owner.owner.ad.owner.parent.host.controller.getParams().get("COMPANION_AD_SIZE_HEIGHT"));
				mLayoutParams = new ViewGroup.LayoutParams(width,height);
			} catch (Exception e) {
				// Default to using the width of screen
				mLayoutParams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT
						);			
			}
		}else{
			// With no width parameter, the view takes the parent's width and lets its height
			// follow the image, the same as the failure case.
			mLayoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 
					ViewGroup.LayoutParams.WRAP_CONTENT
					);
		}
		iv.setLayoutParams(mLayoutParams);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Clearing the container first detaches the layout if it is already there, so adding it
		// again below does not fail. This also drops any earlier views.
		VideoAdController.getAdContainer(owner.owner.ad.owner.parent.host.controller).removeAllViews();
		// The image fills the layout entirely.
		owner.owner.ad.owner.layout.addView(iv, params);
		VideoAdController.getAdContainer(owner.owner.ad.owner.parent.host.controller).addView(owner.owner.ad.owner.layout);
		// The stored layout params are reapplied to the layout now that it is a child of the
		// container.
		VideoAdController.getAdContainer(owner.owner.ad.owner.parent.host.controller).updateViewLayout(owner.owner.ad.owner.layout,
				owner.owner.ad.owner.layoutParams);
		// Raises the image above any other children of the layout.
		iv.bringToFront();
	
	}

}
