/*
 * Binds a native ad's assets into an app-supplied layout. inflate looks up each slot view by the
 * binder's ids, fills in texts and images, moves the main view into the main image slot and sets
 * up the privacy icon's click. The holder keeps the views it found so that callers can reach them
 * later through the getters.
 */
package com.welrenex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenex.android.nativeads.NativeAdAssets;
import com.welrenex.android.nativeads.ViewBinder;

/**
 * The views of an app's native ad layout that take the assets.
 */
public class NativeAdViewHolder {

	/**
	 * Set to the container passed to inflate, not to the main view argument.
	 */
	public View mainView;
	public TextView titleView;
	public TextView textView;
	public TextView callToActionView;
	public ViewGroup mainImageLayout;
	public ImageView iconImageView;
	public ImageView privacyInformationIconImageView;

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getBodyView() {
		return textView;
	}

	public TextView getCtaView() {
		return callToActionView;
	}

	public ImageView getIconView() {
		return iconImageView;
	}

	/**
	 * Fills the binder's views in container: the texts, the icon, the main view in the main image slot, and
	 * the privacy icon, whose click runs privacy. A view the layout lacks is left out.
	 */
	public static NativeAdViewHolder inflate(Context context, View main, ViewBinder binder, NativeAdAssets assets, Runnable privacy,
			View container) {
		NativeAdViewHolder holder = new NativeAdViewHolder();
		holder.mainView = container;
		holder.titleView = (TextView) container.findViewById(binder.titleId);
		holder.textView = (TextView) container.findViewById(binder.textId);
		holder.callToActionView = (TextView) container.findViewById(binder.callToActionId);
		holder.mainImageLayout = (ViewGroup) container.findViewById(binder.mainImageId);
		holder.iconImageView = (ImageView) container.findViewById(binder.iconImageId);
		holder.privacyInformationIconImageView = (ImageView) container.findViewById(binder.privacyInformationIconImageId);
		setText(holder.titleView, assets.title);
		setText(holder.textView, assets.text);
		setText(holder.callToActionView, assets.callToAction);
		setImage(holder.iconImageView, assets.iconImageUrl);
		// The slot is cleared first so it holds a single main view. The main view is detached from
		// any current parent because Android throws when adding a view that already has one.
		if (holder.mainImageLayout != null) {
			holder.mainImageLayout.removeAllViews();
			if (main.getParent() instanceof ViewGroup) {
				((ViewGroup) main.getParent()).removeView(main);
			}
			holder.mainImageLayout.addView(main);
		}
		// The privacy URL goes through setImage, so the click handler is still attached when that
		// URL is null or empty.
		if (holder.privacyInformationIconImageView != null) {
			setImage(holder.privacyInformationIconImageView, assets.privacyIconImageUrl);
			holder.privacyInformationIconImageView.setOnClickListener(new RunnableClickListener(privacy));
		}
		return holder;
	}

	static void setText(TextView view, String text) {
		if (view != null) {
			view.setText(text);
		}
	}

	static void setImage(ImageView view, String url) {
		// A null or empty URL leaves the view untouched instead of starting a load.
		if (view != null && url != null && !url.isEmpty()) {
			ImagePreloader.loadImageInto(view, url, null);
		}
	}
}
