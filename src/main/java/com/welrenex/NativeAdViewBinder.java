/*
 * Fills a prepared native-ad layout with one ad's data when called. It creates an extra image view
 * for the ad's main image and registers that view and the call-to-action view with the native ad
 * object. It then loads the icon, sets the title, description and default CTA text, and connects
 * the two privacy views to their click listeners. The container must already hold every view id
 * looked up here.
 */
package com.welrenex;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenex.android_lib.R;

public class NativeAdViewBinder implements Callback2<Void, AdPlacement> {
	public final InMobiNativeListener owner;
	public final NativeAdData nativeAd;
	public final ViewGroup container;

	public NativeAdViewBinder(InMobiNativeListener inMobiNativeListener, NativeAdData nativeAdWrapper, ViewGroup viewGroup) {
		this.owner = inMobiNativeListener;
		this.nativeAd = nativeAdWrapper;
		this.container = viewGroup;
	}

	@Override
	public Void call(AdPlacement adPlacement) {
		ImageView mWelrenexCombinedImage = new ImageView(MintegralAdapter.getContext(owner.owner.loader.settings));
		mWelrenexCombinedImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mWelrenexCombinedImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		
		// A single listener instance is shared by both image loads.
		ImageCacheListener2 imageListener = new ImageCacheListener2(this);
		ImagePreloader.loadImageInto(mWelrenexCombinedImage, nativeAd.getImageUrl(), imageListener);
		
		nativeAd.getNativeAdObject().registerView(mWelrenexCombinedImage, nativeAd.getRootView());

		// Set up the native ad view to contain the ad that was loaded
		ImageView largeImageView = (ImageView) container.findViewById(R.id.icon_image);

		// Each lookup is cast to a fixed type: a missing id yields null and fails at first use,
		// and a view of another type fails the cast.
		TextView titleView = (TextView) container.findViewById(R.id.title_view);
		
		TextView disclosureTextView = (TextView) container.findViewById(R.id.privacy_call_to_action_view);
		ImageView disclosureImageView = (ImageView) container.findViewById(R.id.privacy_icon_image);
		TextView ctaView = (TextView) container.findViewById(R.id.call_to_action_view);
		TextView descriptionView = (TextView) container.findViewById(R.id.text_view);
		RelativeLayout mainContentContainer = (RelativeLayout) container.findViewById(R.id.main_content);

        // set up the call to action view.
		nativeAd.getNativeAdObject().registerView(ctaView, nativeAd.getRootView());

		// largeImageView receives the icon URL in the icon_image slot.
		ImagePreloader.loadImageInto(largeImageView, nativeAd.getIconUrl(), imageListener);
		titleView.setText(nativeAd.getTitle());
		descriptionView.setText(nativeAd.getDescription());
		mainContentContainer.addView(mWelrenexCombinedImage);
		// The CTA text always comes from the library's default string resource, not from the ad
		// data.
		ctaView.setText(MintegralAdapter.getContext(owner.owner.loader.settings).getString(R.string.welrenex_native_default_cta_text));
		disclosureTextView.setOnClickListener(new PrivacyClickListener(this));
		disclosureImageView.setOnClickListener(new PrivacyIconClickListener(this));
		return null;
	}
}
