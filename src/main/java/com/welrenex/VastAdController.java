/*
 * Builds and runs a VAST video ad from request parameters. The constructor cleans and parses the
 * VAST body, picks either a redirect or a direct/fallback URL, prepares the macro and placeholder
 * replacers, and decides whether Open Measurement (OMSDK) stays on; unusable input throws
 * HighlanderException. render creates the layout, starts an OM ad session when enabled, hands the
 * view to the display callback and starts the redirect or URL load on loadExecutor. Playback,
 * trackers, clicks and close-button hiding happen later, through instance methods and through
 * static accessors that other classes use to reach this controller's fields.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.iab.omid.library.iqzone.adsession.AdEvents;
import com.iab.omid.library.iqzone.adsession.AdSession;
import com.iab.omid.library.iqzone.adsession.AdSessionConfiguration;
import com.iab.omid.library.iqzone.adsession.AdSessionContext;
import com.iab.omid.library.iqzone.adsession.Owner;
import com.iab.omid.library.iqzone.adsession.VerificationScriptResource;
import com.iab.omid.library.iqzone.adsession.video.Position;
import com.iab.omid.library.iqzone.adsession.video.VastProperties;
import com.iab.omid.library.iqzone.adsession.video.VideoEvents;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VastAdController extends TouchAwareAdParams {
    public final static Logger2 logger = LoggerFactory.getLogger(VastAdController.class);

    /**
     * A single-thread pool shared by every instance and returned by getExecutor. The loads started
     * in this class use loadExecutor instead.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;

    public final ExecutorAdapter eventExecutor;
    public final ExecutorService workerExecutor;

    public final AdListener2 listener;
    public final Executor loadExecutor;
    public final VastModel vast;
    public final PlaceholderReplacer eventTracker;
    public final ClickMacroReplacer macroMapper;
    public final DeviceInfo deviceInfo;
    /**
     * Set only when the VAST model supplies a redirect, and render then prefers it over adUrl and
     * fallbackUrl.
     */
    public String redirectUrl;
    /**
     * Deleted recursively when this controller is finalized.
     */
    public File cacheFile;
    public String adUrl;
    public String fallbackUrl;
    /**
     * Becomes true on the first handled click. Every later click returns early in
     * ClickListener.call, across all listeners of this controller.
     */
    public boolean clicked;
    /**
     * Set by openUri before its video task is posted.
     */
    public boolean uriHandled;
    public SerialExecutor startEventExecutor;
    public SerialExecutor completeEventExecutor;
    public RelativeLayout layout;
    public VideoPlayerController playerListener;
    /**
     * Starts true. It is switched off by the OMSDK_ENABLED parameter, a missing partner name,
     * having no verifications, or a failed session setup. adEvents and videoEvents are used only
     * while it is true.
     */
    public boolean omsdkEnabled;
    public AdSession adSession;
    public AdEvents adEvents;
    public VideoEvents videoEvents;
    public String OMPartnerName;
    public String adVerificationsJSON;
    public List<VerificationScriptResource> omSDKAdVerifications;
    /**
     * The impression, complete and click URL lists, built from the safe parameters.
     */
    public TrackingUrlLists trackingUrls;
    /**
     * Marked as shown by destroy.
     */
    public final ViewShownTracker viewShownTracker = new ViewShownTracker();

    public VastAdController(Context context, DeviceInfo identityInfo, Map<String, String> params, AdListener2 listener, ExecutorService workerExecutor)
            throws HighlanderException {
        super(params);

        omsdkEnabled = true;

        // Starts empty, so the list is not null when OMSDK is switched off.
        omSDKAdVerifications = new ArrayList<VerificationScriptResource>();

        // loadExecutor and eventExecutor are separate adapters, and each wraps workerExecutor in
        // its own LoggingExecutor.
        loadExecutor = new ExecutorAdapter(new LoggingExecutor(workerExecutor));
        this.workerExecutor = workerExecutor;
        eventExecutor = new ExecutorAdapter(new LoggingExecutor(workerExecutor));
        // Both serial executors share one adapter over the worker pool. startEventExecutor is
        // flushed in destroy, when the view is shown.
        startEventExecutor = new SerialExecutor(eventExecutor);
        completeEventExecutor = new SerialExecutor(eventExecutor);

        this.deviceInfo = identityInfo;
        this.context = context;
        this.listener = listener;

        String vastBody = getSafeParams().get("VAST_BODY");
        if (vastBody == null || vastBody.trim().isEmpty()) {
            logger.debug("Empty vast body");
            // This check runs before any cleanup, so a body made only of spaces fails even when
            // TRIM_BODY is set.
            throw new HighlanderException("ERROR getting vast body");
        }

		if ("true".equals(getSafeParams().get("SHOW_LOGS"))) {
			logger.debug("CONTENTLOGZ ORIGINALCONTENTVAST:");
			// Logs the body in chunks of 2048 characters, so a 5000-character body prints as
			// characters 0 to 2048, 2048 to 4096 and 4096 to 5000.
			for (int i = 0; i < vastBody.length(); i += 2048) {
				logger.debug(vastBody.substring(i,Math.min(vastBody.length(),i + 2048)));
			}
		}

		// The cleanup steps run in this order: trim, then turn each backslash followed by n into a
		// real newline, then remove every backslash. If backslashes were removed first, each
		// backslash-n would become a plain n before it could become a newline.
		if ("true".equals(getSafeParams().get("TRIM_BODY"))) {
			vastBody = vastBody.trim();
		}

		if ("true".equals(getSafeParams().get("REPLACE_NEWLINES"))) {
			vastBody = vastBody.replaceAll("\\\\n", "\n");
		}
		if ("true".equals(getSafeParams().get("REMOVE_FORWARDSLASHES"))) {
			vastBody = vastBody.replaceAll("\\\\", "");
		}

		// Logs the body again after cleanup, in the same chunks.
		if ("true".equals(getSafeParams().get("SHOW_LOGS"))) {
			logger.debug("CONTENTLOGZ VASTFINALBASE:");
			for (int i = 0; i < vastBody.length(); i += 2048) {
				logger.debug(vastBody.substring(i,Math.min(vastBody.length(),i + 2048)));
			}
		}
		vast = new VastParser(context).parse(vastBody,getParams());

		trackingUrls = new TrackingUrlLists(getSafeParams());

        if (vast == null) {
            logger.debug("Couldn't extract configuration");
            throw new HighlanderException("ERROR parsing vast ad");
        }
        // This local variable shadows the field. The field is set only in the else branch, and
        // when a redirect exists, adUrl and fallbackUrl stay null.
        String redirectUrl = vast.getRedirectUrl();
        if (redirectUrl == null) {
            adUrl = vast.getAdUrl();
            fallbackUrl = vast.getFallbackUrl();
            // Either URL passes this check; loadUrlAd uses fallbackUrl when adUrl is null.
            if (adUrl == null && fallbackUrl == null) {
                logger.debug("Vast url was null");
                throw new HighlanderException("Failed to get ad URL");
            }
        } else {
            logger.debug("extracted URL" + redirectUrl);
            this.redirectUrl = redirectUrl;
        }

        // The construction time and this controller seed the PlaybackClock that is handed to the
        // placeholder replacer.
        long now = System.currentTimeMillis();
        eventTracker = new PlaceholderReplacer(getSafeParams(), new PlaybackClock(VastAdController.this, now));
        macroMapper = new ClickMacroReplacer(getSafeParams());

        // Touch points start as null. ClickListener.call sets both before click macros are filled.
        setTouchPoints((PointF)null, (PointF)null);

		try {
			// Boolean.parseBoolean does not throw. It returns false for null or for anything other
			// than "true" in any case, so a missing OMSDK_ENABLED turns OMSDK off.
			omsdkEnabled = Boolean.parseBoolean(getSafeParams().get("OMSDK_ENABLED"));
		} catch (Exception e) {
			logger.debug("Unable to parse OMSDK_ENABLED: " + e);
		}

        if (omsdkEnabled) {
			OMPartnerName = deviceInfo.getPartnerName();
			// Without a partner name, render will not create an ad session.
			if (OMPartnerName == null) {
				omsdkEnabled = false;
			} else {
				adVerificationsJSON = getSafeParams().get("AD_VERIFICATIONS");
				// The condition reduces to this: AD_VERIFICATIONS is non-blank, or the VAST
				// verifications are non-null and non-empty. With AD_VERIFICATIONS set to "  " and
				// an empty VAST list, OMSDK is switched off.
				if ((adVerificationsJSON != null && (adVerificationsJSON == null || !adVerificationsJSON.trim().isEmpty()))
						|| (vast.getVerifications() != null && (vast.getVerifications() == null || !vast.getVerifications().isEmpty()))) {
					// The VAST verifications are parsed first, and the resources from the
					// parameter JSON are appended after them.
					omSDKAdVerifications = VerificationParser.toResources(VerificationParser.parse(vast.getVerifications()));
					if (adVerificationsJSON != null && !adVerificationsJSON.trim().isEmpty()) {
						omSDKAdVerifications.addAll(VerificationParser.toResources(VerificationParser.parse(adVerificationsJSON)));
					}

					logger.debug("omSDKAdVerifications: ");
					for (VerificationScriptResource r: omSDKAdVerifications) {
						logger.debug("omSDKAdVerification: " + r.getResourceUrl());
					}
				} else {
					omsdkEnabled = false;
					logger.debug("omSDKAdVerifications: NONE");
				}
			}

			//Fire AdVerificationNotExecuted Trackers - param url list and vast anv-neTrackers
			if (!omsdkEnabled) {
				// This block sits inside the outer OMSDK check. Not-executed trackers therefore
				// fire only when OMSDK was requested and then switched off above; when
				// OMSDK_ENABLED is false from the start, nothing fires.
				try {
					// Tracker URLs from the constructor's params come first. The VAST not-executed
					// trackers are appended unless DONT_USE_VAST_VERIFICATIONNOTEXECUTED_TRACKERS
					// is "true" in any case.
					Collection<String> urls = VerificationParser.parse(params);
					if (!"true".equalsIgnoreCase(getSafeParams().get("DONT_USE_VAST_VERIFICATIONNOTEXECUTED_TRACKERS"))) {

						List<String> anvNotExecTrackers = vast.getNotExecutedTrackers();
						for(int i = 0; i < anvNotExecTrackers.size(); i++) {
							logger.debug("adVerificationNotExecutedTrackers: " + anvNotExecTrackers.get(i));
							String anvNotExecTracker = anvNotExecTrackers.get(i);
							if (anvNotExecTracker.contains("[REASON]")) {
								anvNotExecTracker = anvNotExecTracker.replace("[REASON]", "3");
							}

							urls.add(anvNotExecTracker);
						}
					}

					// Placeholders are filled before the URLs are sent. Any exception is only
					// logged, so the constructor still completes.
					TrackingClient.trackAll(new ImpressionContext(context), eventTracker.replaceAllPlaceholders(urls));
				} catch (Exception e) {
					logger.debug("Failed firing AdVerificationsNotExecutedTracker.");
				}
			}
		}
    }

    /**
     * These static accessors and forwarders let other classes in the package read and set this
     * controller's state. Each setter returns the value it stored.
     */
    public static Context getContext(VastAdController c) {
        return c.context;
    }

    public static Logger2 getLogger() {
        return logger;
    }

    public static DeviceInfo getIdentity(VastAdController c) {
        return c.deviceInfo;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static ExecutorService getWorkerExecutor(VastAdController c) {
        return c.workerExecutor;
    }

    public static Executor getLoadExecutor(VastAdController c) {
        return c.loadExecutor;
    }

    public static ViewShownTracker getViewShownTracker(VastAdController c) {
        return c.viewShownTracker;
    }

    public static PlaceholderReplacer getEventTracker(VastAdController c) {
        return c.eventTracker;
    }

    public static TrackingUrlLists getTrackingUrls(VastAdController c) {
        return c.trackingUrls;
    }

    public static AdListener2 getAdListener(VastAdController c) {
        return c.listener;
    }

    /** The player controller of the video now playing. */
    public static VideoPlayerController getListener(VastAdController c) {
        return c.playerListener;
    }

    public static VideoPlayerController setListener(VastAdController c, VideoPlayerController playerListener) {
        return c.playerListener = playerListener;
    }

    public static VideoEvents getVideoEvents(VastAdController c) {
        return c.videoEvents;
    }

    public static String getRedirectUrl(VastAdController c) {
        return c.redirectUrl;
    }

    public static boolean isUriHandled(VastAdController c) {
        return c.uriHandled;
    }

    public static File getCacheFile(VastAdController c) {
        return c.cacheFile;
    }

    public static File setCacheFile(VastAdController c, File cacheFile) {
        return c.cacheFile = cacheFile;
    }

    public static boolean isOmsdkEnabled(VastAdController c) {
        return c.omsdkEnabled;
    }

    public static AdSession getAdSession(VastAdController c) {
        return c.adSession;
    }

    public static AdSession setAdSession(VastAdController c, AdSession adSession) {
        return c.adSession = adSession;
    }

    public static void fireTrackers(VastAdController c, Collection<String> trackers) {
        c.fireTrackers(trackers);
    }

    /**
     * This overload sends impressions through trackImpression rather than firing the given URLs as
     * click trackers.
     */
    public static void fireTrackers(VastAdController c, VastModel vast) {
        c.trackImpression(vast);
    }

    public static void playVideoFor(VastAdController c, VideoPlayerController playListener, AdStateListener mapHolder,
            AdDisplay callback, MediaPlayer player, RelativeLayout container) {
        c.playVideo(playListener, mapHolder, callback, player, container);
    }

    @Override
    public void finalize() throws Throwable {
        // Runs at garbage collection, so the cache file stays on disk until the controller is
        // collected.
        VideoCacheFiles.deleteRecursively(cacheFile);
        super.finalize();
    }

    @Override
    public void render(AdDisplay callback) throws HighlanderException {
        // A new layout is built on each call. The OM session below is created only while adSession
        // is null, so a second render does not register its new layout.
        layout = new RelativeLayout(context);

		if (omsdkEnabled && adSession == null) {
			//create adSession
            Owner owner = Owner.NATIVE;
            try {
                // This local context shadows the Android context field inside the try block.
                AdSessionContext context = AdSessionContext.createNativeAdSessionContext(deviceInfo.getPartner(),OMPartnerName,omSDKAdVerifications,"");
                AdSessionConfiguration config = AdSessionConfiguration.createAdSessionConfiguration(owner, owner, false);
                adSession = AdSession.createAdSession(config,context);

                // The layout is registered before the close button is looked up and before the
                // events are created and the session is started.
                adSession.registerAdView(layout);

                try {
                    ViewGroup adView = (ViewGroup) layout.getRootView();
                    if (CloseButtonHelper2.hasNestedCloseButton(adView)) {
                        View closeButton = layout.getRootView().findViewById(ViewIds.closeButton);
                        adSession.addFriendlyObstruction(closeButton);

                    }
                } catch (Exception e) {
                    logger.debug("vast couldn't get close button for omsdk");
                }

                adEvents = AdEvents.createAdEvents(adSession);
                videoEvents = VideoEvents.createVideoEvents(adSession);
                adSession.start();
                // The skip offset stays 0 when HIDE_VIDEO_CLOSE is missing or not a number; the
                // value "5" gives 5.0.
                double customSkipoffset = 0;
                try {
                    customSkipoffset = Double.valueOf(getSafeParams().get("HIDE_VIDEO_CLOSE"));
                    if ("true".equalsIgnoreCase(getSafeParams().get("HIDE_VIDEO_CLOSE_IN_SECONDS"))) {
                    }
                } catch(Exception e) {
                    logger.debug("vast couldn't get skip offset");
                }

                // The video is reported as skippable, autoplaying and standalone, with the parsed
                // offset as the skip offset.
                VastProperties vastProperties = VastProperties.createVastPropertiesForSkippableVideo((float)customSkipoffset,true,Position.STANDALONE);
                videoEvents.loaded(vastProperties);

            }catch(Exception e) {
                // Any OMSDK setup failure is printed, OMSDK is turned off and the ad still loads.
                e.printStackTrace();
                omsdkEnabled = false;
            }

		}
        // The view and its state callback are handed to the display callback before any load task
        // starts.
        callback.show(new AdViewWrapper(deviceInfo, layout), new ViewStateCallback(this, callback), eventTracker);

        // A redirect takes priority over a direct URL. The constructor guarantees that one of them
        // is set, so the throw is reached only if these fields were changed after construction.
        if (redirectUrl != null) {
            loadRedirect(callback, layout);
        } else if (adUrl != null || fallbackUrl != null) {
            loadUrlAd(callback, layout);
        } else {
            throw new HighlanderException("Invalid ad type");
        }
    }

    /**
     * Uses adUrl, or fallbackUrl when adUrl is null; throws when both are null. Loading runs on
     * the worker pool.
     */
    public final void loadUrlAd(AdDisplay callback, RelativeLayout layout) throws HighlanderException {
        if (adUrl == null) {
            adUrl = fallbackUrl;
        }
        if (adUrl == null) {
            throw new HighlanderException("failed");
        }

        // UrlAdLoader receives this controller, the callback and the layout.
        UrlAdLoader task = new UrlAdLoader(this, callback, layout);

        loadExecutor.execute(task);
    }

    public void openUri(Uri uri, AdDisplay callback, RelativeLayout layout) {
        // Set before posting, so isUriHandled reports true even before LoadVideoTask runs on the
        // main looper.
        uriHandled = true;
        Handler handler = new SafeHandler2(Looper.getMainLooper());
        String tag = vast.getTag();
        LoadVideoTask task = new LoadVideoTask(this, uri, layout, handler, tag, callback);

        handler.post(task);
    }

    public final void fireTrackers(Collection<String> trackers) {
        // Click macros are filled first using the current touch points, then the general
        // placeholders, and only then are the URLs sent.
        trackers = macroMapper.replaceClickMacrosAll(trackers, touchDown, touchUp);

        trackers = eventTracker.replaceAllPlaceholders(trackers);

        TrackingClient.trackAll(new ImpressionContext(context), trackers);
    }

    public final void trackImpression(VastModel vast) {
        // With a null model, the VAST impressions and the OM impression are skipped, but the
        // parameter impression URLs below still fire.
        if (vast != null) {
            Collection<String> impressionURLs = vast.getImpressionUrls();
            impressionURLs = eventTracker.replaceAllPlaceholders(impressionURLs);
            TrackingClient.trackAll(new ImpressionContext(context), impressionURLs);

			if (omsdkEnabled) {
				try {
					// OMSDK errors here are printed and dropped, so tracking still goes ahead.
					adEvents.impressionOccurred();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
                } catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
        }
        TrackingClient.trackAll(new ImpressionContext(context), eventTracker.replaceAllPlaceholders(trackingUrls.getImpUrls()));
    }

    public final void playVideo(VideoPlayerController playListener, AdStateListener mapHolder, AdDisplay callback,
                           final MediaPlayer player, final RelativeLayout container) {
        if (player != null) {

            logger.debug("starting mediaPlayer");
            AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            // Keep the music volume between 10% and 50% of its maximum
            int min = (int) (0.1 * mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            // With a stream maximum of 15, min is 1 and max is 7. A volume of 10 or of 1 is then
            // set to 7, while 4 is kept; a volume equal to min also jumps to max. A maximum under
            // 10 gives min 0, which is raised to 1.
            if (min == 0) {
                min = 1;
            }
            int max = (int) (0.5 * mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            int current = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (current > max || current <= min) {
                mgr.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
            } else {
                mgr.setStreamVolume(AudioManager.STREAM_MUSIC, current, 0);
            }

            // Playback starts after the volume is set. OMSDK is then told about the start with the
            // player's duration and a volume argument of 0.
            player.start();
			if (omsdkEnabled) {
				try {
					videoEvents.start (
							player.getDuration(),
							0
					);
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
        }


        // The hide is scheduled even when player is null, using the safe parameters.
        CloseButtonHelper.scheduleCloseButtonHide(container, mapHolder, getSafeParams());

    }


    public final void loadRedirect(AdDisplay callback, RelativeLayout layout) {
        // VideoCacheLoader receives this controller, the callback and the layout, and it runs on
        // loadExecutor.
        VideoCacheLoader task = new VideoCacheLoader(this, callback, layout);
        loadExecutor.execute(task);
    }

    @Override
      public void destroy() {
          // Marks the start on the placeholder replacer, flushes the queued start events, then
          // records the view as shown. completeEventExecutor is not flushed here.
          eventTracker.markStart();
          logger.debug("VAST adViewShown()");
          startEventExecutor.flush();
          viewShownTracker.markShown();
      }


    /**
     * Click callback for the video view that is given the touch point. On the first accepted click
     * it fires the trackers, covers the video and opens clickUrl with a view intent.
     */
    class ClickListener implements Callback2<Void, PointF> {
        public final VideoPlayer videoPlayer;
        public final AdDisplay adCallback;
        public final RelativeLayout container;
        public final VideoPlayerController listener;
        public final VastAdController outer = VastAdController.this;

        /**
         * Replaced by its macro-filled form on each call that has a URL.
         */
        public String clickUrl;

        public ClickListener(String clickUrl, VideoPlayerController listener, RelativeLayout container, AdDisplay adCallback,
                             VideoPlayer videoPlayer) {
            this.videoPlayer = videoPlayer;
            this.adCallback = adCallback;
            this.container = container;
            this.listener = listener;
            this.clickUrl = clickUrl;
        }

        @Override
        public Void call(PointF params) {
            // The single touch point becomes both touch-down and touch-up for the macros.
            touchUp = params;
            touchDown = params;
            // A null clickUrl still records the touch point but does nothing else.
            if (clickUrl == null) {
                return null;
            }

            clickUrl = macroMapper.replaceClickMacros(clickUrl, touchDown, touchUp);

            // Proceeds when the video has finished or CLICK_AFTER_COMPLETE is not "true". When it
            // is set to "true", clicks before the end are ignored.
            if (listener.isFinished() || !"true".equals(getSafeParams().get("CLICK_AFTER_COMPLETE"))) {

                logger.debug("Video clicked");

                // Only the first click is handled. It fires the complete URLs, disables the
                // display callback and notifies the controller's listener, and every later click
                // returns below.
                if (!clicked) {

                    Collection<String> completeUrls = eventTracker.replaceAllPlaceholders(trackingUrls.getCompleteUrls());
                    TrackingClient.trackAll(new ImpressionContext(context), completeUrls);

                    adCallback.setEnabled(false);

                    clicked = true;

                    VastAdController.this.listener.adClicked();
                    logger.debug("Video click HANDLED");
                } else {
                    return null;
                }

                // Click trackers go through fireTrackers, which fills the click macros with the
                // touch point just stored.
                fireTrackers(trackingUrls.getClickUrls());
                // Stored so that getListener returns the controller of the clicked video.
                playerListener = listener;
                if (videoPlayer.getVideoView().isPlaying()) {
                    videoPlayer.getVideoView().pause();
                }

                LoadingViewFactory gen = new LoadingViewFactory(context);

                RelativeLayout loadingLayout = (RelativeLayout)gen.createView();
                RelativeLayout blankScreen = new RelativeLayout(context);
                blankScreen.setBackgroundColor(Color.BLACK);

                // The black screen is added first and the loading view after it, so the loading
                // view draws on top.
                container.addView(blankScreen);
                container.addView(loadingLayout);

                logger.debug("Video click, trying to open " + clickUrl);
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK. The other two flags keep the opened page out of recents
                // and history.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                // The intent is started 100 ms later through StartActivityRunnable, after the
                // blank and loading views have been added.
                new SafeHandler2().postDelayed(new StartActivityRunnable(this, intent), 100);
            } else {
                //Can't click yet
            }
            return null;
        }

    }
}
