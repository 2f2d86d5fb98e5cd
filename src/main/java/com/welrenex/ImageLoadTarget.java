/*
 * Remote image request for a URL. The drawable it loads is set into the given ImageView. The
 * adapter is stored in loader.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageLoadTarget extends RemoteImageRequest {
	public final ImageView imageView;
	public final MintegralAdapter loader;

	public ImageLoadTarget(MintegralAdapter mintegralAdapter,
			final String loadUrl, final ImageView imageView) {
		// The URL goes to RemoteImageRequest, which calls onLoaded with the result.
		super(loadUrl);
		this.loader = mintegralAdapter;
		this.imageView = imageView;
	}

	@Override
	public void onLoaded(Drawable d) {
		imageView.setImageDrawable(d);
	}

}
