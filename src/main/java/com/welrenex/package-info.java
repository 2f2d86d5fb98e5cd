/**
 * The ad SDK. Names shared across its files (older spellings were mended to these):
 * <ul>
 * <li>{@code Callback2<R, A>}: {@code R call(A)} (was apply, invoke, handle, bindAds, onStart, convert,
 * mapResult, onResult, handleResult, onActivityAvailable, onImpression, onClick).</li>
 * <li>{@code ThrowingSupplier.get()} (was load, getValue, getElapsedMillis, getConfig).</li>
 * <li>{@code ResultSink}: {@code getValue()}, {@code push(T)} (was get).</li>
 * <li>{@code Converter}: {@code convert}, {@code convertBack} (was reverse, revert, serialize);
 * ValueConverter is Converter.</li>
 * <li>{@code KeyedCache}: {@code get}, {@code contains} (was containsKey); AbstractKeyCache gives contains.</li>
 * <li>{@code Stopwatch}: {@code start}, {@code stop}, {@code getElapsed} in ms (was elapsed, elapsedMillis,
 * elapsedMs); ElapsedTimer and wG (c, a) are Stopwatch.</li>
 * <li>{@code LoggerFactory.getLogger(Class)} gives a Logger2 (was create, forClass, LoggerFactory2,
 * LoggerProvider, LogProvider, AdLoggerFactory.create); AdLogger and Logger are Logger2.</li>
 * <li>{@code ThreadPools.getInstance().getExecutor()} (was get, getPools, getWorkerExecutor,
 * getCallbackExecutor, ExecutorHolder); ThreadPool is Executor.</li>
 * <li>ExecutorAdapter is a SerialExecutor; ExecutorWrapper is SafeExecutor; SafeHandler is SafeHandler2 and
 * MainHandler is SafeHandler; LoggingRunnable is SafeRunnable2; ManagedExecutor is LimitedExecutor.</li>
 * <li>Checked: AdException, NetworkException, AppException, StoreException and EncodingException, an
 * AdLoadException; WrappedRuntimeException is unchecked.</li>
 * <li>{@code DisplayUtils.dpToPx} (was DimensionUtil, UnitConverter.toPixels); {@code PermissionHelper}
 * (was PermissionUtil, PermissionUtils); PreconditionChecks is Preconditions.</li>
 * <li>{@code DeviceInfo} is the device and app context (was AdContext, HandlerHost, ContextHolder,
 * AndroidAppContext, Environment2): {@code getContext()} (was getAndroidContext, getAppContext),
 * {@code getHandler()} (was getMainHandler).</li>
 * <li>{@code AdConfig2}: {@code getParams()} (was getValues, getParamString, getConfigString, getSettings,
 * getFullSlotId, getIdentifier, getName, getPartnerAdSourceAccountId), {@code getId()} (was
 * getPartnerAdSourceId), {@code getPriorities()} (was getAdTypePriority), {@code getGroup()} (was getGroupId),
 * {@code getFirstPercentage}, {@code getSubsequentPercentage} (was getFirstChance, getSecondChance),
 * {@code getRefreshInterval()} in seconds (was getRefreshSeconds).</li>
 * <li>{@code AdProvider.loadAd(AdSpec, Map)} (was requestAd, createAd) returns an EmptyMarker3; AdUnit is an
 * EmptyMarker3, and the AdCallback markers are AdHandles. {@code AdFactory.create()} (was getProvider,
 * getAdProvider, getManager, getAdManager, getAdSession). {@code AdSpecs.forType(n)} is the AdSpec of ordinal n.</li>
 * <li>{@code AdResult} is a load's outcome (was AdLoadResult, LoadResult): engine.loader.LoadedAd (also
 * com.welrenex.LoadedAd), or DefaultAdapterBase for no ad, of which TimedOutResult and SkippedAdResult (a
 * TerminalResult) are kinds. AdLoadTask is AdLoadHolder and CacheEntriesFlusher's AdCache;
 * {@code AdLoadTask.load()} (was getResult).</li>
 * <li>PriorityAdLoader's names hold in AdLoader2: PriorityManager.PriorityProvider (was PropertyStore.Listener),
 * FrequencyCapper (was LoadEnvironment), KeyedCache (Cache is KeyedCache), AdSlot (was LoadContext),
 * AdLoadCallback (was RequestContext); AdLoadEvent (was LoadedAdSource); LoadEvents (was SlotTracker,
 * SlotMonitor).</li>
 * <li>{@code AdContent}: {@code onStart}, {@code onImpression}, {@code onDismissed} (was attached, impression,
 * detached, onEnd, onClose, onClick, onClicked, onShow, onLoaded, onAdStart, onAdEnd, onAdLoaded, onAdFailed,
 * onImpressionStarted, onImpressionEnded, onImpressionPosted, onImpressionRecorded, onImpressionFailed,
 * onPostImpression, notifyDismissed).</li>
 * <li>Other classes under these names, left to their steps: AdSlot in AdPresenter and InMobiAdProvider,
 * AdLoadCallback in AdLoadRunnable, AdResult in ResultConverter, AdUnit in AdSolicitor, AdConfig2 in MraidAd,
 * AdCallback in MobfoxInterstitialAd.</li>
 * </ul>
 * <p>Ad display (P06):
 * <ul>
 * <li>CloseButtonHider2 is CloseButtonHideTask and CloseButtonState; CloseButtonHelper2 gives CloseButtonController's
 * logger; OverlayAdView is AdOverlay; AdEventDispatcher is OverlayHost.</li>
 * <li>{@code ViewIds.closeButton} and {@code CLOSE_BUTTON} are one id. ShowCloseButtonTask is the CloseButtonHider's
 * (CloseButtonLoader's task of that name is another class, left to the video player).</li>
 * <li>{@code OverlayManager.show(onShown, onDismiss)} puts its Target's view in a window; BackKeyOverlayLayout's back
 * key calls {@code dismiss()}.</li>
 * <li>ClickTracker (track, trackAll, fire) is TrackingClient.trackAll; PlaceholderReplacer is the ImpressionTracker of
 * WebViewAd and VideoTracker; AdInstance4 is PostImpressionListener's ImpressionHost.</li>
 * <li>AdViewHolder is an AdView2; AdViewWrapper (device, view) is the AdViewHolder of AdTrackingContext.</li>
 * <li>InterstitialAdSession.AdSessionListener is AdSession.AdSessionListener; InterstitialAdSession.AdSessionCallback
 * is VideoAdSession.AdSessionCallback. AdEventForwarder2's click and dismiss tasks are AdClickNotifier3 and
 * DismissAdTask (AdClickedTask, AdDismissedTask).</li>
 * </ul>
 * <p>Highlander (P07):</p>
 * <ul>
 * <li>{@code AdRenderer} ({@code onRequest(AdDisplay)}, {@code onReady()}) is the renderer a render type gives (was
 * RenderEngine, RenderedAd, AdViewCallback); {@code AdListener2} is the render context and event listener (was
 * AdLoadContext, LoadAdCall, RenderListener, and AdClickListener in the web renderers and UrlOverrideHandler).</li>
 * <li>{@code AdDisplay.show(AdViewHolder, LifecycleCallbacks, PlaceholderReplacer)} (was render, attach),
 * {@code onError} (was a), {@code setSpecialCallbacks} (was closeWithCallback). AdContainer2 is AdViewWrapper.</li>
 * <li>{@code AdRequestTemplate} is the request template AdSolicitor called AdUnit; PendingAdRequest's priority is
 * SizeProvider's {@code getWidth}. HighlanderException is an AdException.</li>
 * <li>A schema name is the URL of its JSON (SchemaLoader). Render types: 1 RenderHost (HTML), 4 WebViewRenderer
 * (WebAdRenderer), 3 MRAID is not rendered yet (AdException); 2, 5 and 6 are video (below).</li>
 * <li>{@code RenderHost.getConfig()} (was getProperties, getAdController), {@code getLogger()} (was getLog),
 * {@code isOmEnabled} (was isOmsdkEnabled); PingTracker and ClickTracker are TrackingClient; UrlOrigin is
 * MraidType; {@code ConditionalParser} evaluates EXTRACT, CONTAINS, EQUALS and MATCHES.</li>
 * </ul>
 * <p>VAST and video (P08):</p>
 * <ul>
 * <li>{@code AdParams.render(AdDisplay)} (was prepareAd, initialize) and {@code destroy()}, the view is shown (was
 * onAdViewShown, release). {@code VideoRenderer} is the AdRenderer of render types 2 and 6 (VastAdController) and 5
 * (VideoAdController, a video_src_url).</li>
 * <li>{@code VastModel}: {@code getRedirectUrl()} is the progressive media file (cached), {@code getAdUrl()} and
 * {@code getFallbackUrl()} streaming ones, {@code getTag()} the click-through (also getClickThroughUrl);
 * {@code getVerifications()} a JSON array as AD_VERIFICATIONS holds. VastParser follows Wrappers.</li>
 * <li>TimestampTracker is VastAdController.ClickListener and setTimestampTracker is VideoPlayer.setTouchCallback;
 * getPlayerController is the click's player controller; IntentStarter is StartActivityRunnable.</li>
 * <li>{@code ViewShownTracker.addListener} (was runWhenShown, addTask) holds work until the view is shown.
 * DismissContext is ViewStateCallback; VastAdPresenter is VastAdController; VideoCache is VideoCacheFiles.</li>
 * <li>{@code AdStateListener} is the SDK's video view; ViewIds.adStateView and VIDEO_VIEW name it. VideoPlayer's
 * SkipButtonListener is DelayedClickListener, its completion listener VideoPlayerCompletionListener; SeekBarListener's
 * ResumeTask is NoOpRunnable2.</li>
 * <li>AssetFile is an EmptyMarker; DemoConfigLoader and AdCloseSource are PostitialConfigLoader; VideoDemoLoader is
 * ForwardDemoLoader. {@code AdDisplay.setEnabled} (the ad view takes touches) was setReady, onResult and setActive;
 * setBuffering(false) is setEnabled(true).</li>
 * <li>Render type 5: VideoLoader is VideoLoadTask (its engine and session are the controller); LeadboltUrlConfig is
 * AdData; ContextWrapper is ImpressionContext; AdPresenter in VideoTracker and EventfulMediaPlayer are AdStateListener;
 * ImpressionReporter.trackImpression is TrackingClient.trackAll of the START_URLS, VideoPlaybackPoller's impression
 * events the IMP_URLs; VastVideoView's context is the controller's.</li>
 * </ul>
 */
package com.welrenex;
