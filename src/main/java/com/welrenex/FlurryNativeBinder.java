/*
 * Fills a native-ad layout from a Flurry native ad when called. call looks up the icon, title,
 * privacy icon, call-to-action and body views by resource id in the container, registers the icon
 * as the tracking view, loads the configured icon asset plus the headline and summary assets into
 * their views, sets a default call-to-action text, and attaches click listeners to the
 * call-to-action and privacy views.
 */
package com.welrenex;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdNative;
import com.welrenex.android_lib.R;

public class FlurryNativeBinder implements Callback2<Void,AdInstance> {

	public final AdRequestParams parent;
	public final ViewGroup container;
	public final FlurryAdNative nativeAd;

	
	
	public FlurryNativeBinder(AdRequestParams cparent, ViewGroup ccontainer,
			FlurryAdNative cnativeAd) {
		super();
		parent = cparent;
		container = ccontainer;
		nativeAd = cnativeAd;
	}

	@Override
	public Void call(AdInstance val) {
		ZplayAdProvider2.getLogger().debug("onStart " );
		ImageView iconView;
		TextView titleView;
		ImageView privacyIconView;
		TextView callToActionView;
		TextView bodyText;
		// The container must include these ids; a missing call-to-action or privacy view would
		// make the later setText or setOnClickListener call throw.
		iconView = (ImageView) container.findViewById(R.id.icon_image);
		titleView = (TextView) container.findViewById(R.id.title_view);
		privacyIconView = (ImageView) container.findViewById(R.id.privacy_icon_image);
		callToActionView = (TextView) container.findViewById(R.id.call_to_action_view);
		bodyText = (TextView) container.findViewById(R.id.text_view);
		nativeAd.setTrackingView(iconView);
		
		// The icon asset name comes from the request config, while headline and summary use fixed
		// asset names.
		nativeAd.getAsset(parent.config.iconAsset).loadAssetIntoView(iconView);
		nativeAd.getAsset("headline").loadAssetIntoView(titleView);
		ZplayAdProvider2.getLogger().debug("headline " + nativeAd.getAsset("headline"));

		nativeAd.getAsset("summary").loadAssetIntoView(bodyText);
		ZplayAdProvider2.getLogger().debug("summary " + nativeAd.getAsset("summary"));

		// The text is always the library's default CTA string, never an asset taken from the ad.
		callToActionView.setText(ZplayAdProvider2.getContext(parent.config.provider).getString(R.string.welrenex_native_default_cta_text));
		callToActionView.setOnClickListener(new CallToActionClickListener(this,iconView));
		privacyIconView.setOnClickListener(new PrivacyIconClickListener(this));

		return null;
	}

}
