/*
 * Binds a Flurry native ad into a prepared container when called. It creates an ImageView as the
 * ad's tracking view, loads the asset named by listener.owner.sourceName into it and adds it to
 * main_content. It then loads the branding logo, headline and summary assets into the container's
 * views. The CTA button gets a default text from resources and a click listener tied to the
 * tracking view, and the privacy text and icon each get their own click listener. The method
 * returns null.
 */
package com.welrenex;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.welrenex.android_lib.R;

public class FlurryNativeAdBinder implements Callback2<Void, AdPlacement> {

	public final FlurryNativeListener2 listener;
	public final FlurryAdNative nativeAd;
	public final ViewGroup container;

	public FlurryNativeAdBinder(FlurryNativeListener2 listener, FlurryAdNative flurryAdNative, ViewGroup container) {
		this.listener = listener;
		this.nativeAd = flurryAdNative;
		this.container = container;
	}


	@Override
	public Void call(AdPlacement placement) {
		// Create the trackingView and insert it into the rest of your views
	    ImageView trackingView = new ImageView(ZplayAdProvider2.getContext(listener.owner.fetchCallback));
		trackingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		trackingView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	    // The tracking view is registered with the ad before any asset is loaded into it.
	    nativeAd.setTrackingView(trackingView);
		FlurryAdNativeAsset mainImageAsset = nativeAd.getAsset(listener.owner.sourceName);

	mainImageAsset.loadAssetIntoView(trackingView);
		
		// Every ID is looked up in container, so its layout must define all of them. callToAction
		// is the privacy text view, while ctaButton is the call_to_action view.
		ImageView brandingImage = (ImageView) container.findViewById(R.id.icon_image);
		TextView headline = (TextView) container.findViewById(R.id.title_view);
		TextView callToAction = (TextView) container.findViewById(R.id.privacy_call_to_action_view);
		ImageView privacyIcon = (ImageView) container.findViewById(R.id.privacy_icon_image);
		TextView ctaButton = (TextView) container.findViewById(R.id.call_to_action_view);
		TextView summary = (TextView) container.findViewById(R.id.text_view);
		RelativeLayout rl = (RelativeLayout) container.findViewById(R.id.main_content);
		rl.addView(trackingView);
		// Populate your NativeAd view...
		// Get assets directly, create views, and insert it into your view
		nativeAd.getAsset("secHqBrandingLogo").loadAssetIntoView(brandingImage);
		nativeAd.getAsset("headline").loadAssetIntoView(headline);
		nativeAd.getAsset("summary").loadAssetIntoView(summary);
		// Set your preferred Call To Action
		ctaButton.setText(ZplayAdProvider2.getContext(listener.owner.fetchCallback).getString(R.string.welrenex_native_default_cta_text));
		// Fire Clicked callback when Ad is clicked
		ctaButton.setOnClickListener(new FlurryCtaClickListener(this, trackingView));
		callToAction.setOnClickListener(new FlurryPrivacyTextClickListener(this));
	    privacyIcon.setOnClickListener(new FlurryPrivacyIconClickListener(this));
		return null;
	}



}
