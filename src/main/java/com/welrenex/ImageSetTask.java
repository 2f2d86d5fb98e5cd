/*
 * Swaps the player's layout content for a clickable image made from a loaded bitmap. It reaches
 * the PlayerStartTask through three host links from its ImageLoadTask, and it takes the click
 * listener and the target size from that task.
 */
package com.welrenex;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Puts a loaded companion image, centred and at its size when it has one, in place of the video.
 */
public class ImageSetTask implements Runnable {
	public final ImageLoadTask owner;
	public final Bitmap image;

	public ImageSetTask(ImageLoadTask owner, Bitmap image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void run() {
		PlayerStartTask start = owner.host.host.host;
		ImageView view = new ImageView(start.container.getContext());
		view.setImageBitmap(image);
		view.setOnClickListener(owner.clickListener);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Width and height are converted from dp to pixels only when both are set; if either is
		// null the image keeps its wrap-content size.
		if (owner.target.getWidth() != null && owner.target.getHeight() != null) {
			params = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(view.getResources(), owner.target.getWidth()),
					DisplayUtils.dpToPx(view.getResources(), owner.target.getHeight()));
		}
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The layout is emptied first. The container, now holding the image, is then added back
		// and given its saved layout params.
		start.host.layout.removeAllViews();
		start.container.addView(view, params);
		start.host.layout.addView(start.container);
		start.host.layout.updateViewLayout(start.container, start.containerParams);
	}
}
