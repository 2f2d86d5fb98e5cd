/*
 * Runnable that puts a loaded ad on screen. It first adds the ad view to the host container inside
 * the dispatcher's holder. It then picks a branch by the concrete ad type: most branches attach a
 * network-specific listener, built around this presenter, to the ad's tracker and show the ad in
 * the dispatcher's activity. After the branch chain it records the ad on the dispatcher, reports
 * the impression and the shown event, and posts a follow-up impression runnable to the host's
 * handler.
 */
package com.welrenex;

import android.view.View;
import android.view.ViewGroup;

import com.welrenex.engine.loader.LoadedAd;

public class AdPresenter implements Runnable {

    /**
     * View added at full size to the host container before any network-specific show call.
     */
    public final View view;
    /**
     * Its runtime type picks the branch in run; a type that matches no branch is only added as a
     * view, then recorded and reported.
     */
    public final AdContainer ad;

    /**
     * Dispatcher that supplies the holder, activity, host, listener and logger through static
     * accessors, and receives onAdShown.
     */
    public final AdEventDispatcher owner;

    /**
     * The loaded params of its refreshed ad give the ad object that receives onImpression after
     * presenting.
     */
    public final LoadedAd loadedAd;

    public AdPresenter(AdEventDispatcher adEventDispatcher, View iv, AdContainer ad2, LoadedAd loadedAd) {
        super();
        this.view = iv;
        this.ad = ad2;
        owner = adEventDispatcher;
        this.loadedAd = loadedAd;
    }

    @Override
    public void run() {
        AdEventDispatcher.getLogger().debug("doing posted " + view);

        try {

            // Without a holder there is no host container, so the method returns before any view
            // is added, any impression is fired or any state is recorded.
            if (AdEventDispatcher.getHolder(owner) == null) {
                AdEventDispatcher.getLogger().debug("holder was null");
                return;
            }

            ViewGroup.LayoutParams p;
            // -1 for both dimensions equals MATCH_PARENT, so the ad view fills the host container.
            p = new ViewGroup.LayoutParams(-1, -1);

            // If the holder has no view with this id, adhost is null and addView throws; the catch
            // below logs it and nothing further runs.
            ViewGroup adhost = (ViewGroup) AdEventDispatcher.getHolder(owner).findViewById(LayoutIds.AD_HOST);

            adhost.addView(view, p);

            AdEventDispatcher.getLogger().debug("ad instance " + ad);

            // Only the first instanceof match runs, so an ad that matches an earlier branch never
            // reaches a later one.
            if (ad instanceof AdColonyAd) {
                AdEventDispatcher.getLogger().debug("ad colony");
                AdColonyAd ad2 = (AdColonyAd) ad;
                // AdColony needs no activity: reward listeners are bound to the host, the
                // dispatcher's listener and the SDK-wide reward callback before show.
                new RewardListenerBinder(ad2, AdEventDispatcher.getHost(owner), AdEventDispatcher.getListener(owner), SdkCore.getInstance().getRewardCallback()).registerListeners();
                ad2.show();
            } else if (ad instanceof InMobiInterstitialAd) {
                InMobiInterstitialAd ad2 = (InMobiInterstitialAd) ad;

                // In this and the later activity-based branches, a null activity skips both
                // listener setup and show, yet the code after the chain still records the ad and
                // reports it shown.
                if (AdEventDispatcher.getActivity(owner) != null) {
                    InMobiInterstitialManager tracker = ad2.getTracker();
                     // The listener is set before show so that callbacks raised during display
                     // reach this presenter; a missing tracker only skips the listener, and show
                     // still runs.
                     if (tracker != null) {
                        tracker.setListener(new InMobiInterstitialListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                }
            } else if (ad instanceof FlurryAd) {
                FlurryAd ad2 = (FlurryAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    FlurryInterstitialAd tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new AdListenerImpl3(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                }
            } else if (ad instanceof SmaatoAd) {
                SmaatoAd ad2 = (SmaatoAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    SmaatoAdWrapper tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new SmaatoInterstitialListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                }
            } else if (ad instanceof AdMobAd) {
                AdEventDispatcher.getLogger().debug("admob ad");
                AdMobAd ad2 = (AdMobAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    AdEventDispatcher.getLogger().debug("admob activity not null");
                    BannerSession tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new AdListenerImpl(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                }
            } else if (ad instanceof RewardedAd) {
                RewardedAd ad2 = (RewardedAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    RewardedAdHandler tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new VideoAdListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                }
            } else if (ad instanceof TapjoyAd) {
                TapjoyAd ad2 = (TapjoyAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    TapjoyPlacementManager tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setCallback(new TapjoyAdListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                    // After showing, this branch finishes the dispatcher's activity, as do several
                    // later branches; the other branches leave the activity open.
                    AdEventDispatcher.getActivity(owner).finish();
                }
            } else if (ad instanceof VungleAd) {
                VungleAd ad2 = (VungleAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    VungleAdLoader tracker = ad2.getTracker();
                     if (tracker != null) {
                        AdEventDispatcher.getLogger().debug("sessionizer not null");
                        tracker.setListener(new VungleAdListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                }
            } else if (ad instanceof AppLovinAd) {
                AppLovinAd ad2 = (AppLovinAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    AppLovinAdSession tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setVideoListener(new AdEventListener3(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                    AdEventDispatcher.getActivity(owner).finish();
                }
            } else if (ad instanceof FlurryAd) {
                FlurryAd ad2 = (FlurryAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    FlurryInterstitialAd tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new AdListenerImpl3(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                    AdEventDispatcher.getActivity(owner).finish();
                }
            } else if (ad instanceof IronSourceVideoAd) {
                IronSourceVideoAd ad2 = (IronSourceVideoAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    IronSourceManager tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new IronSourceManagerListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                }
            } else if (ad instanceof ActivityAdController) {
                ActivityAdController ad2 = (ActivityAdController) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    UnityAdWrapper tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new UnityAdListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                    AdEventDispatcher.getActivity(owner).finish();
                }
            } else if (ad instanceof SessionAd) {
                SessionAd ad2 = (SessionAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    StartAppAdSession tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new SessionEventListener(this));
                    }
                    if (tracker != null) {
                        // StartApp sessions are not shown here; when a tracker exists it is
                        // refreshed with the activity instead.
                        tracker.refresh(AdEventDispatcher.getActivity(owner));
                    }
                }
            } else if (ad instanceof LoadedAd3) {
                ((LoadedAd3) ad).getLoader().listener = new AdEventListener2(this);
            } else if (ad instanceof AdInstance2) {
                AdInstance2 ad2 = (AdInstance2) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    AdLoader3 tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new InterstitialListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                    AdEventDispatcher.getActivity(owner).finish();
                }
            } else if (ad instanceof OguryAd) {
                OguryAd ad2 = (OguryAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    OguryInterstitialManager tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new AdEventListener4(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                    AdEventDispatcher.getActivity(owner).finish();
                }
            } else if (ad instanceof ZplayAd) {
                ZplayAd ad2 = (ZplayAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    IronSourceAdController tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setAdListener(new IronSourceControllerListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                }
            }

            else if (ad instanceof AdRequestWithLoader) {
                AdRequestWithLoader ad2 = (AdRequestWithLoader) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    MobfoxInterstitialAd tracker = ad2.getLoader();
                     if (tracker != null) {
                        tracker.setListener(new MobfoxAdListener(this));
                    }
                    // This type receives the activity through notifyActivity rather than through a
                    // show call.
                    ad2.notifyActivity(AdEventDispatcher.getActivity(owner));
                }
            }

            else if (ad instanceof MintegralInterstitialAd) {
                MintegralInterstitialAd ad2 = (MintegralInterstitialAd) ad;
                if (AdEventDispatcher.getActivity(owner) != null) {
                    MintegralAd tracker = ad2.getTracker();
                     if (tracker != null) {
                        tracker.setListener(new MintegralAdListener(this));
                    }
                    ad2.show(AdEventDispatcher.getActivity(owner));
                }
            }

            // Runs for every ad type, whether or not a branch matched.
            AdEventDispatcher.setAdInstance(owner, ad);

            AdEventDispatcher.getLogger().debug("present ad " + AdEventDispatcher.getAdName(owner));

            // The impression goes to the loaded ad's own object with the dispatcher's ad context;
            // only then is the dispatcher told the ad was shown.
            loadedAd.getRefreshedAd ( ).getLoadedParams ( ).getAd ( ).onImpression ( owner.getAdContext ( ) );
            owner.onAdShown();


            // Posted rather than called, so AdImpressionRunnable runs later on the host handler's
            // thread, after this method returns.
            AdEventDispatcher.getHost(owner).getHandler().post(new AdImpressionRunnable(this));
        } catch (Throwable t) {
            // Catching Throwable means any failure, such as a missing host view or an error in a
            // network call, is only logged and never reaches whoever posted this runnable.
            AdEventDispatcher.getLogger().error("ERROR: " + t.getMessage(), t);
        }
    }
}
