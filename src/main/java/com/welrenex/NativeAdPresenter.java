/*
 * Builds and attaches the on-screen view for one loaded native ad, as a Runnable posted to run
 * later. run() branches on the concrete AdContainer type. Most branches prefetch image URLs, then
 * on a first presentation build a media view, wrap the ad's texts and URLs in NativeAdAssets, and
 * either inflate the host's view binder layout around that media or make the media the host's
 * container view, then set a click listener. The host's context, binder, image callback and
 * container view are read and written through static ErrorReporter accessors. After the branch the
 * ad becomes the host's current ad, optional impression URLs are fired, and a first presentation
 * calls the ad's onStart and queues an ImpressionNotifier4.
 */
package com.welrenex;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.flurry.android.ads.FlurryAdNative;
import com.inmobi.ads.InMobiNative;
import com.welrenex.android.context.module.admob.AdMobRefreshedBannerAd;
import com.welrenex.android.context.module.applovin.AppLovinRefreshedNativeAd;
import com.welrenex.android.context.module.flurry.FlurryRefreshedBannerAd;
import com.welrenex.android.context.module.inmobi.InMobiRefreshedNativeAd;
import com.welrenex.android.context.module.mopub.MoPubRefreshedNativeAd;
import com.welrenex.android.nativeads.NativeAdAssets;
import com.welrenex.android_lib.R;
import com.welrenex.engine.loader.LoadedAd;
import com.welrenex.sautils.android.publish.ads.nativead.NativeAdDetails;
import com.welrenex.sautils.android.publish.ads.nativead.saNativeAd;
import com.mobfox.android.MobfoxSDK;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

import java.util.Arrays;
import java.util.Map;

/**
 * Holds everything one presentation needs as final fields, so a single instance is built per
 * presentation and posted to run once.
 */
public class NativeAdPresenter implements Runnable {
	/**
	 * Host whose shared state (context, container view, binder, image callback, logger) every
	 * branch reads and writes through ErrorReporter static methods.
	 */
	public final ErrorReporter host;

	/**
	 * Stores the arguments without checks; av is used as the media view only by the
	 * property-driven fallback branch.
	 */
	public NativeAdPresenter(ErrorReporter er, View av, boolean pr, boolean as, AdContainer ad2, LoadedAd loadedAd) {
		host = er;
		adView = av;
		preload = pr;
		alreadyShown = as;
		ad = ad2;
		this.loadedAd = loadedAd;
	}

	/**
	 * Together with alreadyShown, decides whether images are prefetched: they are fetched unless
	 * preload is true and the ad has not been shown yet.
	 */
	public final boolean preload;
	/**
	 * Media view for ads described only by property strings; the typed branches build their own
	 * view and ignore this one.
	 */
	public final View adView;
	/**
	 * When true, the branches only prefetch images and build no view, and no impression tracking,
	 * onStart or notifier runs; the ad is still set as current.
	 */
	public final boolean alreadyShown;
	public final AdContainer ad;
	/**
	 * Source of the ad object whose onStart is called once a first presentation completes without
	 * an exception.
	 */
	public final LoadedAd loadedAd;

	/**
	 * Type checks run in order and the first match wins, so a type that matches two checks takes
	 * the earlier branch; anything unmatched falls to the property-map branch at the end.
	 */
	@Override
	public void run() {
		ErrorReporter.getLogger().debug("doing posted " + adView + " " + preload + " " + alreadyShown);
		// Catches Throwable, errors included, so nothing thrown while building views leaves run();
		// any failure is logged and the method returns early.
		try {
			new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			if (ad instanceof NativeAdWrapper) {
				NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) ad;
				// Truth table: preload false gives a prefetch either way; preload true prefetches
				// only when alreadyShown is true. The same test guards prefetching in every branch
				// that prefetches.
				if (!preload || alreadyShown) {
					ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(nativeAdWrapper.getAdData().getIconUrl(), nativeAdWrapper.getAdData().getImageUrl()), ErrorReporter.getImageCallback(host));
				}
				// An ad that was already shown keeps its existing container; only a first
				// presentation builds and wires a new view.
				if (!alreadyShown) {
					// The ImageView holds the main image; CENTER_INSIDE scales it down to fit
					// without cropping, and WRAP_CONTENT height lets it take the image's height.
					ImageView rl = new ImageView(ErrorReporter.getContext(host));
					ImagePreloader.loadImageInto(rl, nativeAdWrapper.getAdData().getImageUrl(), ErrorReporter.getImageCallback(host));
					rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					rl.setScaleType(ScaleType.CENTER_INSIDE);

					String clickUrl = nativeAdWrapper.getAdData().getClickUrl();
					// The call-to-action text is fixed to "Click", no privacy icon URL is given,
					// and the same fixed privacy page is passed both as a field and to the
					// UrlOpenRunnable; the final false marks the assets as not video.
					NativeAdAssets nativeAssets = new NativeAdAssets(nativeAdWrapper.getAdData().getTitle(), nativeAdWrapper.getAdData().getDescription(), clickUrl, "Click", nativeAdWrapper.getAdData().getIconUrl(), nativeAdWrapper.getAdData().getImageUrl(), null, "https://www.mintegral.com/en/privacy",
							new NativeAdClickAction(this), new UrlOpenRunnable(this, "https://www.mintegral.com/en/privacy"), false);

					// With a binder, its layout is inflated into the current container with rl as
					// the media; without one, rl itself becomes the container.
					if (ErrorReporter.getNativeAdViewBinder(host) != null) {
						NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, new PrivacyRunnableLauncher(this, nativeAssets), ErrorReporter.getContainerView(host));
						// The call-to-action is found by the binder's id in the container and cast
						// to TextView; a view of another type throws ClassCastException, which the
						// outer catch logs.
						TextView actionView = (TextView) ErrorReporter.getContainerView(host).findViewById(ErrorReporter.getNativeAdViewBinder(host).callToActionId);
						nativeAdWrapper.getAdData().getNativeAdObject().registerView(actionView, nativeAdWrapper.getAdData().getRootView());
						nativeAdWrapper.getAdData().getNativeAdObject().setAdListener(new MintegralNativeListener3(this));
					} else {
						ErrorReporter.setContainerView(host, rl);
					}
					// Runs on both paths after the container is settled, so the whole container is
					// registered; on the binder path this comes after the call-to-action was
					// registered.
					nativeAdWrapper.getAdData().getNativeAdObject().registerView(ErrorReporter.getContainerView(host), nativeAdWrapper.getAdData().getRootView());
				}
			} else if (ad instanceof InMobiRefreshedNativeAd) {
				// Only the icon URL is read from this ad type; it fills both the icon and the main
				// image slots of the assets, while the visible media comes from the primary view.
				InMobiNative nativeAdWrapper = ((InMobiRefreshedNativeAd) ad).getInMobiNative();
				if (!preload || alreadyShown) {
					ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(nativeAdWrapper.getAdIconUrl(), nativeAdWrapper.getAdIconUrl()), ErrorReporter.getImageCallback(host));
				}
				if (!alreadyShown) {
					// A RelativeLayout holds the primary view the ad object builds, rather than an
					// ImageView loading a URL.
					ViewGroup rl = new RelativeLayout(ErrorReporter.getContext(host));
					rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					// rl is not measured yet; it spans its parent, so the primary view gets the screen's width.
					int width = ErrorReporter.getContext(host).getResources().getDisplayMetrics().widthPixels;

					NativeAdAssets nativeAssets = new NativeAdAssets(nativeAdWrapper.getAdTitle(), nativeAdWrapper.getAdDescription(), nativeAdWrapper.getAdLandingPageUrl(), nativeAdWrapper.getAdCtaText(), nativeAdWrapper.getAdIconUrl(), nativeAdWrapper.getAdIconUrl(),
							null, "", new NativeClickRunnable(this, nativeAdWrapper), new UrlOpenRunnable(this, ""), false);

					if (ErrorReporter.getNativeAdViewBinder(host) != null) {
						NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, new PrivacyRunnable2(this, nativeAssets), ErrorReporter.getContainerView(host));
						// The primary view is created after inflate and added into the same rl
						// that inflate received as the media view.
						View adContent = nativeAdWrapper.getPrimaryViewOfWidth(ErrorReporter.getContext(host), null, rl, width);
						android.view.ViewGroup.LayoutParams params2 = new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						adContent.setLayoutParams(params2);
						rl.addView(adContent, params2);
					} else {
						View adContent = nativeAdWrapper.getPrimaryViewOfWidth(ErrorReporter.getContext(host), null, rl, width);
						android.view.ViewGroup.LayoutParams params2 = new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						adContent.setLayoutParams(params2);
						rl.addView(adContent, params2);
						ErrorReporter.setContainerView(host, rl);
					}
					// Clicks anywhere on the container go to NativeAdClickListener5, which gets
					// the assets built above.
					ErrorReporter.getContainerView(host).setOnClickListener(new NativeAdClickListener5(this, nativeAssets));
				}
			} else if (ad instanceof SaNativeAdWrapper) {
				// Property values are copied once with snapshot(), so later changes to the
				// property states do not affect this build.
				SaNativeAdWrapper crm = (SaNativeAdWrapper) ad;
				saNativeAd startApp = crm.getSaNativeAd();
				Map<String, String> values = crm.getPropertyStates().snapshot();
				NativeAdDetails details = null;
				// With a tag id property the ads for that tag are requested, otherwise the
				// untagged list; get(0) on an empty list throws IndexOutOfBoundsException, which
				// the outer catch logs, so nothing is shown.
				if (values.get("STARTAPP_TAG_ID") != null) {
					ErrorReporter.getLogger().debug("getting native ads " + values.get("STARTAPP_TAG_ID"));
					details = (NativeAdDetails) startApp.getNativeAds(values.get("STARTAPP_TAG_ID")).get(0);
				} else {
					details = (NativeAdDetails) startApp.getNativeAds().get(0);
				}
				if (!preload || alreadyShown) {
					// Prefetches the main and the secondary image of the chosen ad.
					ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(details.getImageUrl(), details.getSecondaryImageUrl()), ErrorReporter.getImageCallback(host));
				}
				if (!alreadyShown) {
					ImageView rl = new ImageView(ErrorReporter.getContext(host));
					ImagePreloader.loadImageInto(rl, details.getImageUrl(), ErrorReporter.getImageCallback(host));
					rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					rl.setScaleType(ScaleType.CENTER_INSIDE);
					// The image view is registered for interaction before the container decision,
					// so the same rl is registered whether it becomes the container or the
					// binder's media.
					details.registerViewForInteraction(rl);

					NativeAdDetails n = details;
					saNativeAd.CampaignAction campaignAction = details.getCampaignAction();
					// The secondary image fills the icon slot, the click URL is empty and the
					// call-to-action is fixed to "Install"; the click goes through
					// CampaignOpenRunnable with the ad and its campaign action.
					NativeAdAssets nativeAssets = new NativeAdAssets(n.getTitle(), n.getDescription(), "", "Install", n.getSecondaryImageUrl(), n.getImageUrl(), null, "", new CampaignOpenRunnable(this, n, campaignAction), new UrlOpenRunnable(this, ""), false);

					if (ErrorReporter.getNativeAdViewBinder(host) != null) {
						NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, new PrivacyRunnableTask2(this, nativeAssets), ErrorReporter.getContainerView(host));
					} else {
						ErrorReporter.setContainerView(host, rl);
					}
					ErrorReporter.getContainerView(host).setOnClickListener(new NativeAdClickListener6(this, nativeAssets));
				}
			} else if (ad instanceof MobfoxNativeAdWrapper) {

				// Texts and image URLs come as maps keyed "title", "desc", "ctatext", "icon" and
				// "main"; a missing key yields null in that slot.
				MobfoxSDK.MFXNative mfxNative = ((MobfoxNativeAdWrapper) ad).getMfxNative();
				Map<String, String> nativeTexts = MobfoxSDK.getNativeTexts(mfxNative);
				Map<String, String> nativeImageUrls = MobfoxSDK.getNativeImageUrls(mfxNative);
				if (!preload || alreadyShown) {
					ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(nativeImageUrls.get("icon"), nativeImageUrls.get("main")), ErrorReporter.getImageCallback(host));
				}
				if (!alreadyShown) {
					ImageView rl = new ImageView(ErrorReporter.getContext(host));
					ImagePreloader.loadImageInto(rl, nativeImageUrls.get("main"), ErrorReporter.getImageCallback(host));
					// The ImageView is registered with the SDK before it is placed in the
					// container.
					MobfoxSDK.registerNativeForInteraction(ErrorReporter.getContext(host), mfxNative, rl);
					rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					rl.setScaleType(ScaleType.CENTER_INSIDE);

					// No click URL is passed; clicks run NativeAdClickAction instead.
					NativeAdAssets nativeData = new NativeAdAssets(nativeTexts.get("title"), nativeTexts.get("desc"), "", nativeTexts.get("ctatext"), nativeImageUrls.get("icon"), nativeImageUrls.get("main"), null, "", new NativeAdClickAction(this), new UrlOpenRunnable(this, ""), false);

					if (ErrorReporter.getNativeAdViewBinder(host) != null) {
						NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeData, new PrivacyRunnableTask2(this, nativeData), ErrorReporter.getContainerView(host));
					} else {
						ErrorReporter.setContainerView(host, rl);
					}
					ErrorReporter.getContainerView(host).setOnClickListener(new NativeAdClickListener6(this, nativeData));
				}
			} else if (ad instanceof AppLovinRefreshedNativeAd) {
				AppLovinNativeAd nativeAd = ((AppLovinRefreshedNativeAd) ad).getAppLovinNative();
				String mainImageURl = nativeAd.getImageUrl();
				// A non-null, non-empty video URL selects the VideoView path; a null or empty one
				// falls back to the main image.
				if (nativeAd.getVideoUrl() != null && !nativeAd.getVideoUrl().isEmpty()) {
					if (!preload || alreadyShown) {
						ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(nativeAd.getIconUrl(), mainImageURl), ErrorReporter.getImageCallback(host));
					}
					if (!alreadyShown) {
						// The prepared and completion listeners are set before setVideoURI, so
						// they are in place before playback can start; the later setLayoutParams
						// replaces the RelativeLayout params set first.
						VideoView rl = new VideoView(ErrorReporter.getContext(host));
						rl.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						rl.setOnPreparedListener(new AppLovinVideoPreparedListener(this, nativeAd));
						rl.setOnCompletionListener(new AppLovinVideoCompletionListener(this));

						rl.setVideoURI(Uri.parse(nativeAd.getVideoUrl()));
						rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						// The call-to-action text comes from the library's default string resource
						// and the click URL is empty; the final true marks the assets as video.
						NativeAdAssets nativeAssets = new NativeAdAssets(nativeAd.getTitle(), nativeAd.getDescriptionText(), "", ErrorReporter.getContext(host).getString(R.string.welrenex_native_default_cta_text), nativeAd.getIconUrl(), mainImageURl, null, "", new AdClickRunnable4(this,
								nativeAd), new UrlOpenRunnable(this, ""), true);

						if (ErrorReporter.getNativeAdViewBinder(host) != null) {
							// Video assets pass their own privacy runnable to inflate rather than
							// a new privacy wrapper.
							NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, nativeAssets.getPrivacyRunnable(), ErrorReporter.getContainerView(host));
						} else {
							ErrorReporter.setContainerView(host, rl);
						}
						ErrorReporter.getContainerView(host).setOnClickListener(new NativeAdClickListener(this, nativeAssets));
					}
				} else {
					if (!preload || alreadyShown) {
						ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(nativeAd.getIconUrl(), nativeAd.getImageUrl()), ErrorReporter.getImageCallback(host));
					}
					if (!alreadyShown) {
						// The image path takes the call-to-action text and click URL from the ad
						// itself, unlike the video path.
						ImageView rl = new ImageView(ErrorReporter.getContext(host));
						rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						ImagePreloader.loadImageInto(rl, nativeAd.getImageUrl(), ErrorReporter.getImageCallback(host));

						NativeAdAssets nativeAssets = new NativeAdAssets(nativeAd.getTitle(), nativeAd.getDescriptionText(), nativeAd.getClickUrl(), nativeAd.getCtaText(), nativeAd.getIconUrl(), mainImageURl, null, "", new AdClickRunnable4(this, nativeAd), new UrlOpenRunnable(this, ""),
								false);

						if (ErrorReporter.getNativeAdViewBinder(host) != null) {
							NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, new PrivacyRunnableTask(this, nativeAssets), ErrorReporter.getContainerView(host));
						} else {
							ErrorReporter.setContainerView(host, rl);
						}
						ErrorReporter.getContainerView(host).setOnClickListener(new NativeAdClickListener6(this, nativeAssets));
					}
				}
			} else if (ad instanceof MoPubRefreshedNativeAd) {

				ErrorReporter.getLogger().debug("MOPUB NATIVE ");
				NativeAd nativeAd = ((MoPubRefreshedNativeAd) ad).getMoPubNativeAd();
				// Prefetching depends on the ad's base type: a static ad gets icon and main image,
				// a video ad only its icon; any other base type prefetches nothing.
				if (!preload || alreadyShown) {

					if (nativeAd.getBaseNativeAd() instanceof StaticNativeAd) {
						StaticNativeAd nativeAdWrapper = (StaticNativeAd) nativeAd.getBaseNativeAd();

						ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(nativeAdWrapper.getIconImageUrl(), nativeAdWrapper.getMainImageUrl()), ErrorReporter.getImageCallback(host));
						ErrorReporter.getLogger().debug("MOPUB getIconUrl = " + nativeAdWrapper.getIconImageUrl());
						ErrorReporter.getLogger().debug("MOPUB getMainImageUrl = " + nativeAdWrapper.getMainImageUrl());
						ErrorReporter.getLogger().debug("MOPUB getCtaText = " + nativeAdWrapper.getCallToAction());
						ErrorReporter.getLogger().debug("MOPUB getDescriptionText = " + nativeAdWrapper.getText());
						ErrorReporter.getLogger().debug("MOPUB getTitle = " + nativeAdWrapper.getTitle());
					} else if (nativeAd.getBaseNativeAd() instanceof VideoNativeAd) {
						VideoNativeAd nativeAdWrapper = (VideoNativeAd) nativeAd.getBaseNativeAd();
						ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(nativeAdWrapper.getIconImageUrl()), ErrorReporter.getImageCallback(host));
						ErrorReporter.getLogger().debug("MOPUB getIconUrl = " + nativeAdWrapper.getIconImageUrl());
						ErrorReporter.getLogger().debug("MOPUB getVideoUrl = " + nativeAdWrapper.getVastVideo());
						ErrorReporter.getLogger().debug("MOPUB getCtaText = " + nativeAdWrapper.getCallToAction());
						ErrorReporter.getLogger().debug("MOPUB getDescriptionText = " + nativeAdWrapper.getText());
						ErrorReporter.getLogger().debug("MOPUB getTitle = " + nativeAdWrapper.getTitle());
					}
				}
				if (!alreadyShown) {

					// A base type that is neither static nor video builds no view and leaves the
					// container as it was, but still receives the event listener set at the end of
					// this block.
					if (nativeAd.getBaseNativeAd() instanceof StaticNativeAd) {
						StaticNativeAd nativeAdWrapper = (StaticNativeAd) nativeAd.getBaseNativeAd();
						ImageView rl = new ImageView(ErrorReporter.getContext(host));
						rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

						ImagePreloader.loadImageInto(rl, nativeAdWrapper.getMainImageUrl(), ErrorReporter.getImageCallback(host));

						// This type supplies its own privacy icon URL and click-through URL, which
						// fill the two privacy slots; clicks go to MopubClickRunnable with the
						// image view.
						NativeAdAssets nativeAssets = new NativeAdAssets(nativeAdWrapper.getTitle(), nativeAdWrapper.getText(), nativeAdWrapper.getClickDestinationUrl(), nativeAdWrapper.getCallToAction(), nativeAdWrapper.getIconImageUrl(), nativeAdWrapper.getMainImageUrl(),
								nativeAdWrapper.getPrivacyInformationIconImageUrl(), nativeAdWrapper.getPrivacyInformationIconClickThroughUrl(), new MopubClickRunnable(this, nativeAdWrapper, rl), new PrivacyInfoClickTask(this, nativeAdWrapper), false);

						if (ErrorReporter.getNativeAdViewBinder(host) != null) {
							NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, new PrivacyRunnable(this, nativeAssets), ErrorReporter.getContainerView(host));
						} else {
							ErrorReporter.setContainerView(host, rl);
						}
						ErrorReporter.getContainerView(host).setOnClickListener(new NativeAdClickListener(this, nativeAssets));
						// The impression is recorded on rl only after the container is settled and
						// its click listener set.
						nativeAdWrapper.recordImpression(rl);
						nativeAdWrapper.setNativeEventListener(new MopubNativeEventListener(this));
					} else if (nativeAd.getBaseNativeAd() instanceof VideoNativeAd) {
						VideoNativeAd nativeAdWrapper = (VideoNativeAd) nativeAd.getBaseNativeAd();
						VideoView rl = new VideoView(ErrorReporter.getContext(host));
						rl.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						rl.setOnPreparedListener(new MopubVideoPreparedListener(this));
						rl.setOnCompletionListener(new MopubVideoCompletionListener(this));

						// The VAST video string is parsed as the video URI and also fills the main
						// image slot of the assets.
						rl.setVideoURI(Uri.parse(nativeAdWrapper.getVastVideo()));
						rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

						NativeAdAssets nativeAssets = new NativeAdAssets(nativeAdWrapper.getTitle(), nativeAdWrapper.getText(), nativeAdWrapper.getClickDestinationUrl(), nativeAdWrapper.getCallToAction(), nativeAdWrapper.getIconImageUrl(), nativeAdWrapper.getVastVideo(),
								nativeAdWrapper.getPrivacyInformationIconImageUrl(), nativeAdWrapper.getPrivacyInformationIconClickThroughUrl(), new MopubVideoClickListener(this, nativeAdWrapper), new OpenPrivacyInfoTask(this, nativeAdWrapper), true);
						if (ErrorReporter.getNativeAdViewBinder(host) != null) {
							NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, nativeAssets.getPrivacyRunnable(), ErrorReporter.getContainerView(host));
						} else {
							ErrorReporter.setContainerView(host, rl);
						}
						ErrorReporter.getContainerView(host).setOnClickListener(new NativeAdClickListener3(this, nativeAssets));
					}

					// The event listener is set on the outer NativeAd for every base type, after
					// either view was built.
					nativeAd.setMoPubNativeEventListener(new MopubEventListener(this));
				}
			} else if (ad instanceof AdMobRefreshedBannerAd) {
				// This type gets an empty RelativeLayout as container with no assets or click
				// listener, and the branch runs even when the ad was already shown.
				ErrorReporter.setContainerView(host, new RelativeLayout(ErrorReporter.getContext(host)));
			} else if (ad instanceof ViewHolderAd) {
				com.smaato.soma.nativead.NativeAd smaatoNative = ((ViewHolderAd) ad).getNativeAd();

				if (!alreadyShown) {
					// The asset texts here are fixed literals, not values read from the ad; the
					// ad's own views are driven by the SDK calls below.
					NativeAdAssets nativeAssets = new NativeAdAssets("title", "description", "landingPage URL", "Click Me", "icon url", "ad click url", null, "", new NativeAdClickAction(this), new UrlOpenRunnable(this, ""), false);
					ImageView rl = new ImageView(ErrorReporter.getContext(host));
					rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

					if (ErrorReporter.getNativeAdViewBinder(host) != null) {
						// The holder is filled by hand from views found by the binder's ids, so
						// the container is expected to already hold the binder layout; a missing
						// main image slot gives null and the addView call throws, which the outer
						// catch logs.
						NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder();
						nativeAdViewHolder.mainView = ErrorReporter.getContainerView(host);
						// The SDK's main layout is read before any setMainLayout call, so the
						// layout added to a non-RelativeLayout slot is the SDK's original one.
						RelativeLayout mainLayout = smaatoNative.getMainLayout();
						smaatoNative.registerViewForInteraction(ErrorReporter.getContainerView(host));

						nativeAdViewHolder.titleView = (TextView) ErrorReporter.getContainerView(host).findViewById(ErrorReporter.getNativeAdViewBinder(host).titleId);
						nativeAdViewHolder.textView = (TextView) ErrorReporter.getContainerView(host).findViewById(ErrorReporter.getNativeAdViewBinder(host).textId);
						nativeAdViewHolder.callToActionView = (TextView) ErrorReporter.getContainerView(host).findViewById(ErrorReporter.getNativeAdViewBinder(host).callToActionId);

						nativeAdViewHolder.mainImageLayout = (ViewGroup) ErrorReporter.getContainerView(host).findViewById(ErrorReporter.getNativeAdViewBinder(host).mainImageId);

						// A RelativeLayout slot is handed to the SDK as its main layout; any other
						// ViewGroup gets the SDK's layout added as a child.
						if (nativeAdViewHolder.mainImageLayout instanceof RelativeLayout) {
							smaatoNative.setMainLayout((RelativeLayout) nativeAdViewHolder.mainImageLayout);
						} else {
							nativeAdViewHolder.mainImageLayout.addView(mainLayout);
						}

						nativeAdViewHolder.iconImageView = (ImageView) ErrorReporter.getContainerView(host).findViewById(ErrorReporter.getNativeAdViewBinder(host).iconImageId);
						nativeAdViewHolder.privacyInformationIconImageView = (ImageView) ErrorReporter.getContainerView(host).findViewById(ErrorReporter.getNativeAdViewBinder(host).privacyInformationIconImageId);

						smaatoNative.setTitleView(nativeAdViewHolder.getTitleView());

						// swap the call-to-action view for a Button the Smaato SDK can drive
						ViewGroup holder = (ViewGroup) nativeAdViewHolder.getCtaView().getParent();
						holder.removeView(nativeAdViewHolder.getCtaView());
						Button ctaButton = new Button(ErrorReporter.getContext(host));
						// The Button reuses the removed view's layout params but is appended at
						// the end of the parent, not at the removed view's index.
						holder.addView(ctaButton, nativeAdViewHolder.getCtaView().getLayoutParams());
						smaatoNative.setClickToActionButton(ctaButton);

						smaatoNative.setIconImageView(nativeAdViewHolder.getIconView());
						smaatoNative.setTextView(nativeAdViewHolder.getBodyView());

						// This runs after the main image slot handling, so when the container is
						// itself a RelativeLayout it is the last main layout given to the SDK.
						if (ErrorReporter.getContainerView(host) instanceof RelativeLayout) {
							smaatoNative.setMainLayout((RelativeLayout) ErrorReporter.getContainerView(host));
						}
					} else {
						ErrorReporter.setContainerView(host, rl);
					}
					ErrorReporter.getContainerView(host).setOnClickListener(new NativeAdClickListener6(this, nativeAssets));
				}
			} else if (ad instanceof FlurryRefreshedBannerAd) {
				ErrorReporter.getLogger().debug("APP NEXT NATIVE ");
				FlurryAdNative flurryAd = ((FlurryRefreshedBannerAd) ad).getAd();
				// The "secOrigImg" asset value serves as both the icon URL and the main image URL
				// in the assets below.
				final String zoneImg = flurryAd.getAsset("secOrigImg").getValue();

				// Image ads prefetch and load the "secOrigImg" asset into an ImageView; video ads
				// load the "videoUrl" asset into a RelativeLayout and prefetch nothing.
				if (!flurryAd.isVideoAd()) {
					if (!preload || alreadyShown) {
						ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(flurryAd.getAsset("secOrigImg").getValue()), ErrorReporter.getImageCallback(host));
					}

					if (!alreadyShown) {
						ErrorReporter.getLogger().debug("APP NEXT NATIVE not preloading ");
						ImageView rl = new ImageView(ErrorReporter.getContext(host));
						rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						rl.setScaleType(ScaleType.CENTER_INSIDE);
						// The tracking view is set before the asset is loaded into it.
						flurryAd.setTrackingView(rl);
						flurryAd.getAsset("secOrigImg").loadAssetIntoView(rl);

						NativeAdAssets nativeAssets = new NativeAdAssets(flurryAd.getAsset("headline").getValue(), flurryAd.getAsset("summary").getValue(), "", ErrorReporter.getContext(host).getString(R.string.welrenex_native_default_cta_text), flurryAd.getAsset("secOrigImg").getValue(), zoneImg,
								null, "", new NativeAdClickAction(this), new FlurryTermsOpener(this), false);

						if (ErrorReporter.getNativeAdViewBinder(host) != null) {
							NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, new PrivacyRunnableTask2(this, nativeAssets), ErrorReporter.getContainerView(host));
						} else {
							ErrorReporter.setContainerView(host, rl);
						}
						ErrorReporter.getContainerView(host).setOnClickListener(new NativeAdClickListener6(this, nativeAssets));

					}
				} else {

					if (!alreadyShown) {
						RelativeLayout rl = new RelativeLayout(ErrorReporter.getContext(host));
						rl.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						// The video asset is loaded into rl before the tracking view is set, the
						// reverse of the image path.
						flurryAd.getAsset("videoUrl").loadAssetIntoView(rl);
						rl.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						flurryAd.setTrackingView(rl);

						NativeAdAssets nativeAssets = new NativeAdAssets(flurryAd.getAsset("headline").getValue(), flurryAd.getAsset("summary").getValue(), "", ErrorReporter.getContext(host).getString(R.string.welrenex_native_default_cta_text), flurryAd.getAsset("secOrigImg").getValue(), zoneImg,
								null, "", new NativeAdClickAction(this), new PrivacyLinkTask(this), true);

						if (ErrorReporter.getNativeAdViewBinder(host) != null) {
							NativeAdViewHolder.inflate(ErrorReporter.getContext(host), rl, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, nativeAssets.getPrivacyRunnable(), ErrorReporter.getContainerView(host));
						} else {
							ErrorReporter.setContainerView(host, rl);
						}
						// NativeClickListener gets the video layout as well as the assets.
						ErrorReporter.getContainerView(host).setOnClickListener(new NativeClickListener(this, rl, nativeAssets));
					}
				}
			} else {

				// Each field is read from the property states by key; a missing key yields null
				// and gets a default when the assets are built.
				String nativeTitle = ad.getPropertyStates().get("NATIVE_TITLE_PROPERTY");
				String nativeText = ad.getPropertyStates().get("NATIVE_TEXT_PROPERTY");
				String ctaDest = ad.getPropertyStates().get("NATIVE_CALL_TO_ACTION_PROPERTY");
				String ctaText = ad.getPropertyStates().get("NATIVE_CALL_TO_ACTION_TEXT_PROPERTY");
				String iconUrl = ad.getPropertyStates().get("NATIVE_ICON_PROPERTY");
				String mainImgUrl = ad.getPropertyStates().get("MAIN_IMAGE_PROPERTY");
				String privacyIcon = ad.getPropertyStates().get("NATIVE_PRIVACY_ICON_PROPERTY");
				String privacyAction = ad.getPropertyStates().get("NATIVE_PRIVACY_ACTION_PROPERTY");
				String isVideoKey = ad.getPropertyStates().get("IS_NATIVE_VIDEO");
				boolean isVideo = false;
				try {
					// parseBoolean returns true only for "true" in any case; null or any other
					// string, such as "yes", yields false.
					isVideo = Boolean.parseBoolean(isVideoKey);
				} catch (Exception e) {
					ErrorReporter.getLogger().debug("CANT PARSE IS_NATIVE_VIDEO");
				}
				if (!preload || alreadyShown) {
					ImagePreloader.preloadImages(ErrorReporter.getContext(host), Arrays.asList(iconUrl, mainImgUrl), ErrorReporter.getImageCallback(host));
				}

				if (!alreadyShown) {
					// The build time is captured for ElapsedTimeTask2, which the placeholder
					// replacer uses when the click handler fills in URL placeholders.
					long adReportedTime = System.currentTimeMillis();
					Map<String, String> o = ad.getPropertyStates().snapshot();
					PlaceholderReplacer replacer = new PlaceholderReplacer(o, new ElapsedTimeTask2(this, adReportedTime));

					// Null title and text become literal placeholder words, a null main image
					// becomes an empty string, and null click and privacy targets get a fixed
					// default address; the click handler and privacy opener still receive the raw
					// values, which may be null.
					NativeAdAssets nativeAssets = new NativeAdAssets(nativeTitle == null ? "nativeTitle" : nativeTitle, nativeText == null ? "nativeText" : nativeText, ctaDest == null ? "http://www.google.com" : ctaDest, ctaText == null ? ErrorReporter.getContext(host).getString(R.string.welrenex_native_default_cta_text)
							: ctaText, iconUrl, mainImgUrl == null ? "" : mainImgUrl, privacyIcon, privacyAction == null ? "http://www.google.com" : privacyAction, new ClickHandlerTask(this, ctaDest, replacer), new UrlOpenRunnable(this, privacyAction), isVideo);

					if (ErrorReporter.getNativeAdViewBinder(host) != null) {
						// Only this branch uses the constructor's adView as the media view.
						NativeAdViewHolder.inflate(ErrorReporter.getContext(host), adView, ErrorReporter.getNativeAdViewBinder(host), nativeAssets, nativeAssets.getPrivacyRunnable(), ErrorReporter.getContainerView(host));
					} else {
						ErrorReporter.setContainerView(host, adView);
					}
					ErrorReporter.getContainerView(host).setOnClickListener(new NativeClickListener2(this, nativeAssets));
				}
			}
			ErrorReporter.getLogger().debug("ad instance " + ad);
			// Set for every branch, including already shown ads and the empty-container branch.
			ErrorReporter.setCurrentAd(host, ad);

			// Impressions fire only on a first presentation and only when the property equals
			// "true" in any case; "TRUE" qualifies, while a missing property does not.
			if (!alreadyShown && "true".equalsIgnoreCase(ad.getPropertyStates().get("IMPRESSIONS_ON_NATIVE_PRESENTATION_SHOW"))) {
				long adReportedTime = System.currentTimeMillis();
				Map<String, String> o = ad.getPropertyStates().snapshot();
				// The replacer gets a fresh timestamp and a snapshot of the properties, and fills
				// placeholders in each impression URL before TrackingClient sends them.
				PlaceholderReplacer replacer = new PlaceholderReplacer(o, new ElapsedTimeTask2(this, adReportedTime));
				TrackingUrlLists calls = new TrackingUrlLists(ad.getPropertyStates().snapshot());
				TrackingClient.trackAll(new ImpressionContext(ErrorReporter.getContext(host)), replacer.replaceAllPlaceholders(calls.getImpUrls()));
			}
		} catch (Throwable t) {
			ErrorReporter.getLogger().error("ERROR: " + t.getMessage(), t);
			return;
		}

		// This runs only when the block above did not throw. A failed build is therefore not marked
		// presented and does not trigger the impression notifier. The notifier runs on the shared
		// executor, not on this thread.
		if (!alreadyShown) {
			ErrorReporter.getLogger().debug("present ad " + ErrorReporter.getAdName(host));

			// onStart receives the host's ad key, on the ad reached through the loaded ad's
			// refreshed ad and its loaded params.
			loadedAd.getRefreshedAd().getLoadedParams().getAd().onStart(host.getAdKey());
			ThreadPools.getInstance().getExecutor().execute(new ImpressionNotifier4(this));
		}

	}
}
