/*
 * Bridges Google Mobile Ads' mediation and custom-event interfaces to the SDK. Both kinds of
 * banner request go through loadBanner, which creates a banner view for the placement key, puts it
 * in a WaitToShowViewHolder that getBannerView returns, and starts the load; events reach Google
 * through one of two listener adapters. Both kinds of interstitial request and rewarded loads
 * share loadInterstitial, whose manager reports through AdMobAdapterListener, built with this
 * adapter; the Google listener a request supplies is kept in one of the volatile fields. Rewarded
 * loads need initialize first, since loadAd uses the context saved there. onDestroy releases the
 * banner and the manager.
 */
package com.welrenex.ads.mediation.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.welrenex.AdMobAdapterListener;
import com.welrenex.android.AdEventsListener;
import com.welrenex.android.WaitToShowViewHolder;
import com.welrenex.android.WelreNexBannerView;
import com.welrenex.android.WelreNexInterstitialAdManager;

/**
 * The SDK as a network of Google Mobile Ads' mediation, which loads it by class name: the server
 * parameter is the placement key; banners are the SDK's banner view, interstitial and rewarded ads
 * its interstitial manager.
 */
public class WelreNexAdapter implements MediationBannerAdapter, MediationInterstitialAdapter,
		MediationRewardedVideoAdAdapter, CustomEventBanner, CustomEventInterstitial {

	/** The key of the server parameter in the mediation's bundle. */
	public static final String PARAMETER = "parameter";

	/**
	 * Replaced by each banner request.
	 */
	public WelreNexBannerView banner;
	public WaitToShowViewHolder bannerView;
	public WelreNexInterstitialAdManager interstitialManager;
	/**
	 * Saved by initialize for loadAd, which gets no context of its own.
	 */
	public Context context;
	/**
	 * Only the field for the request's kind is assigned; the other listener fields keep what
	 * earlier requests set.
	 */
	public volatile MediationInterstitialListener currentInterstitialMediationListener;
	public volatile CustomEventInterstitialListener currentCustomEventInterstitialListener;
	public volatile MediationRewardedVideoAdListener currentRewardedMediationListener;

	@Override
	public void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize,
			MediationAdRequest mediationAdRequest, Bundle mediationExtras) {
		// The mediation path reads the placement key from the server bundle under PARAMETER; the
		// custom-event path gets it as a plain string.
		loadBanner(context, serverParameters.getString(PARAMETER), new MediationBannerEventsListener(this, listener));
	}

	@Override
	public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, AdSize size,
			MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
		BannerEventsListener events = new BannerEventsListener(listener);
		loadBanner(context, serverParameter, events);
		// Assigned after loadBanner because the holder is created inside it.
		events.currentBanner = bannerView;
	}

	void loadBanner(Context context, String placementKey, AdEventsListener events) {
		banner = new WelreNexBannerView(context, placementKey);
		banner.setAdEventsListener(events);
		// The holder, not the banner view itself, is what getBannerView returns; the banner
		// becomes its child.
		bannerView = new WaitToShowViewHolder(context);
		bannerView.setShowable(banner);
		// The load starts last, once the listener and the holder are in place, so any event that
		// follows finds both set.
		banner.loadAd();
	}

	@Override
	public View getBannerView() {
		return bannerView;
	}

	@Override
	public void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
			MediationAdRequest mediationAdRequest, Bundle mediationExtras) {
		currentInterstitialMediationListener = listener;
		loadInterstitial(context, serverParameters.getString(PARAMETER));
	}

	@Override
	public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter,
			MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
		currentCustomEventInterstitialListener = listener;
		loadInterstitial(context, serverParameter);
	}

	void loadInterstitial(Context context, String placementKey) {
		// Each call builds a new manager, so showInterstitial and showVideo act on the latest
		// request's manager.
		interstitialManager = new WelreNexInterstitialAdManager(context, placementKey, new AdMobAdapterListener(this));
		interstitialManager.loadAd();
	}

	@Override
	public void showInterstitial() {
		// The manager returns false when no ad is loaded; that result is not passed on.
		interstitialManager.showAd();
	}

	@Override
	public void initialize(Context context, MediationAdRequest mediationAdRequest, String userId,
			MediationRewardedVideoAdListener listener, Bundle serverParameters, Bundle networkExtras) {
		this.context = context;
		currentRewardedMediationListener = listener;
		// Initialization reports success at once; no loading happens here.
		listener.onInitializationSucceeded(this);
	}

	@Override
	public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle networkExtras) {
		// Rewarded loads go through the interstitial manager, with the context saved by
		// initialize.
		loadInterstitial(context, serverParameters.getString(PARAMETER));
	}

	@Override
	public void showVideo() {
		// A rewarded video is shown exactly like an interstitial.
		interstitialManager.showAd();
	}

	@Override
	public void onDestroy() {
		// Either may be null when no request of that kind was made.
		if (banner != null) {
			banner.destroy();
		}
		if (interstitialManager != null) {
			interstitialManager.destroy();
		}
	}
}
