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
 * <li>Other classes under these names, left as they are: AdSlot in AdPresenter and InMobiAdProvider,
 * AdLoadCallback in AdLoadRunnable, AdResult in ResultConverter, AdUnit in AdSolicitor, AdConfig2 in MraidAd,
 * AdCallback in MobfoxInterstitialAd.</li>
 * </ul>
 * <p>Ad display:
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
 * <p>Highlander:</p>
 * <ul>
 * <li>{@code AdRenderer} ({@code onRequest(AdDisplay)}, {@code onReady()}) is the renderer a render type gives (was
 * RenderEngine, RenderedAd, AdViewCallback); {@code AdListener2} is the render context and event listener (was
 * AdLoadContext, LoadAdCall, RenderListener, and AdClickListener in the web renderers and UrlOverrideHandler).</li>
 * <li>{@code AdDisplay.show(AdViewHolder, LifecycleCallbacks, PlaceholderReplacer)} (was render, attach),
 * {@code onError} (was a), {@code setSpecialCallbacks} (was closeWithCallback). AdContainer2 is AdViewWrapper.</li>
 * <li>{@code AdRequestTemplate} is the request template AdSolicitor called AdUnit; PendingAdRequest's priority is
 * SizeProvider's {@code getWidth}. HighlanderException is an AdException.</li>
 * <li>A schema name is the URL of its JSON (SchemaLoader). Render types: 1 RenderHost (HTML), 4 WebViewRenderer
 * (WebAdRenderer), 3 MRAID (MraidAd, below); 2, 5 and 6 are video (below).</li>
 * <li>{@code RenderHost.getConfig()} (was getProperties, getAdController), {@code getLogger()} (was getLog),
 * {@code isOmEnabled} (was isOmsdkEnabled); PingTracker and ClickTracker are TrackingClient; UrlOrigin is
 * MraidType; {@code ConditionalParser} evaluates EXTRACT, CONTAINS, EQUALS and MATCHES.</li>
 * </ul>
 * <p>Event logs, tracking and HTTP; config, caches and persistence:</p>
 * <ul>
 * <li>{@code RemoteApi} is the SDK's server ({@code getConfig}, {@code send}); {@code RemoteApi.url(path)} is its
 * address, which the system property "welrenex.url" redirects. {@code HttpClient2}: {@code get},
 * {@code request}. PingTracker is TrackingClient.</li>
 * <li>{@code ErrorLogger}: {@code fetchIpAddress} (the server's /ip), {@code isValidIpAddress},
 * {@code isUsableIp}; IpLookup is its log tag.</li>
 * <li>{@code JobQueue} runs queued jobs in batches (QueueRunner in ConfigUpdateRunner); BackgroundRunner is its
 * interface (was EventSink); {@code restart(clear)}. ConfigUpdater is the config runner (was ConfigProvider in
 * PostitialConfigLoader2); ConfigLogger is PostitialConfigLoader2; ConfigTask was ConfigUpdate.</li>
 * <li>{@code JobResolver.resolve} (was buildEvent, createEvent) gives a {@code LogEventRequest.LogEvent} (was
 * LogEvent, ViewBehaviorEvent); TriggeredJob was JobRequestEvent, ClickJob was ClickEvent.</li>
 * <li>{@code PropertyStore.Holder} is a placement key's state (was ConfigStore.State and PropertyStore's Listener,
 * Session, Editor, Writer, Property): {@code getProperties} (was getPropertyStates, getStore, getCache);
 * {@code PropertyStore.getLogger} (was getLog). Cache is KeyedCache.</li>
 * <li>PostitialConfigLoader2's names hold in PostitialConfiguration: ConverterWrapper (was FormatAdapter),
 * ConfigStringConverter (ConfigFormatter), FileKeyConverter (ByteArrayDecoder), CacheKeyMapper
 * (CacheEntryHandler), QueueEntryConverter (QueueEntryDeserializer), PersistentQueue (LogEventQueue), QueueStore
 * (BatchQueue), QueuedCache (SerializationFacade), {@code CacheFactory.createMapped} (create with four
 * arguments). {@code AssetUtils.resolveFile} (was resolve, getAsset, getDirectory).</li>
 * <li>{@code JsonObjectWrapper} (JsonWrapper is it); {@code JsonArrayWrapper.put} (was add).</li>
 * <li>ConfigHolder also holds the last config's settings: {@code getInstance().setSettings}. AdPropertyStates is
 * ObservableStringMap; PostitialAssetManager.SaveHandler is PropertyStore.Holder. ObjectQueue is a ResultSink
 * ({@code poll} reads the value without taking it).</li>
 * </ul>
 * <p>InMobi and Mintegral:</p>
 * <ul>
 * <li>Loaded ads are AdInstance3s ({@code LoadedParamsCallback} hands the impression to the start callback):
 * InMobiInterstitialAd (was AdSlot in InMobiAdProvider and AdPresenter), MintegralInterstitialAd (was
 * MintegralRenderAd), InMobiRefreshedNativeAd, NativeAdWrapper; banners are plain AdInstance3s.</li>
 * <li>{@code InMobiInterstitialAdapter.InterstitialCallback} is an InterstitialAdSession.AdSessionCallback (was
 * InterstitialAdHolder.InterstitialCallback in InMobiAdListener); MintegralAd's listener is an AdSessionCallback
 * ({@code onVideoCompleted} was setSkipped and onCompleted, {@code onShown} was adShown).</li>
 * <li>MintegralAdProvider and AdStartTracker are MintegralAdapter; MintegralStartCallback is
 * MintegralNativeStartCallback; NativeRequestTask is AdPostTask (environment, adParams, sink: owner, extras,
 * callback); NativeResultHolder and ResultValueHolder2 are ResultValueHolder; MintegralNativeAdData is
 * NativeAdData, also NativeAdViewBinder's NativeAdWrapper ({@code getNativeAdObject}, {@code getRootView} were
 * getViewRegistry, getClickableViews); the banner's MintegralNativeLoader is AdRequestTask (provider: adapter);
 * InMobiRequestState is NativeAdLoader's base ({@code loader} is its MainThreadPoster2).</li>
 * <li>AdQueue2 and SynchronizedAdQueue3 are ObjectQueues. ImagePreloadCallback's failure is
 * {@code onCacheIncomplete} (was onCacheFailed, onImageLoadFailed). BannerBindCallback2 is BannerBindCallback;
 * InMobiNativeListener2's listener is NativeLifecycleListener.</li>
 * <li>Markers that nothing built took the names their providers use: HiAdapterCallback, OwnerBoundListener,
 * ContentRegistrarC, DelegatingCallbackB, TkAdapterCallback, MintegralAdapterHandle, MintegralCallbackWrapper,
 * MintegralAdHandle are IgnoreOnPhoneAd, IgnoreOnTabletAd, IgnorePhoneAd, IgnoreTabletAd, MissingAdUnitIdAd,
 * MissingAppKeyAd, UnsupportedSpecAd, LoadInterruptedAd.</li>
 * </ul>
 * <p>ironSource, Vungle, Unity and HyprMX:</p>
 * <ul>
 * <li>Providers: {@code IronSourceAdProvider} (built by HighlanderProviderFactory; one IronSourceManager a load),
 * {@code VungleAdFactory} (VungleAdRequest), {@code UnityAdLoader} (UnitySessionizer), {@code HyperMxAdapter} (built by
 * AdProviderFactory; AdSession2). Loaded ads: IronSourceVideoAd, AdInstanceWithState (was VungleLoadedAd; it is the
 * VungleAd), ActivityAdController, RewardedAd; each has {@code getTracker()} and {@code show(Activity)}.</li>
 * <li>VungleAdManager is VungleAdLoader ({@code setLoaded} is setReady, {@code getRegistrationKey/Value} are
 * getGdprConsent/getGdprApplies, {@code VungleAdFactory.register} is setGdprConsent). ImpressionSink is
 * AdInstanceWithState (getPending/setPending are getState/setState, the impression tracker is the start callback,
 * cancel is destroy). UnityAdProvider is UnityAdLoader.</li>
 * <li>Markers: VungleErrorAd, VungleFailedLoadAd, VungleIgnoredOnPhoneAd, VungleInterruptedAd, VungleInvalidConfigAd,
 * VungleNoAppIdAd, InterruptedLoadAd and LoadFailedAfterAvailableAd are the shared ErrorAd, LoadFailedAd,
 * IgnoredOnPhoneAd, InterruptedAd, InvalidConfigAd and MissingAppIdAd; VungleNativeModeAd is VungleAdHandle,
 * VungleUnsupportedSpecAd is VungleAdFactoryHandle.</li>
 * <li>Show listeners: {@code SessionizerCore.AdListener} (IronSourceSession.SessionListener is one), with
 * IronSourceManager as the rewarded {@code IronSourceVideoAd.Session}; {@code UnityInterstitialManager.UnityAdListener}
 * (UnityAdHolder.AdListener2 is one); {@code AdSession2.AdSessionListener} for HyprMX ({@code onAdReady},
 * {@code onAdResult}, was onStarted, onVideoCompleted; EmptyAdListener and HyperMxVideoAd.AdSessionListener are ones);
 * {@code VungleAd.AdLoadListener}; AdSessionEvents.AdSessionCallback is an AdSessionHolder.AdSessionCallback.
 * AdStateListener in ActivityAdController is LifecycleCallbacks; AdContainer2 is AdViewWrapper; LoadedParams is
 * TimestampedAd.</li>
 * <li>SessionBridge at UnityAdLoader is UnityRefreshCallback (SessionBridge holds AppLovinLogs). Params:
 * IRONSOURCE_APP_KEY, IRONSOURCE_INSTANCE_ID, HYPRMX_APP_ID, HYPRMX_PLACEMENT_ID.</li>
 * </ul>
 * <p>AdMob and MoPub:</p>
 * <ul>
 * <li>{@code AdMobLoader} is the AdMob full-screen session (interstitial, or rewarded video with REWARDED=true);
 * BannerSession is it (AdMobProvider's name), AdMobSession holds its RewardListener. {@code AdMobAd} (an ExpiringAd)
 * is the loaded ad with {@code getTracker()} and {@code show(Activity)}. AdSettings is AdMobProvider; AdMobLoadTask
 * is AdMobContentAdListener; {@code AdMobProvider.bindInstallAd} is {@code populateInstallAdView}.</li>
 * <li>{@code MoPubAdProvider} reads MOPUB_AD_UNIT_ID; its banner task is MoPubBannerProvider (MoPubBannerListener's
 * BannerSession); BannerAd is NonActivityExpiringAd, and AdHolder2 in MoPubBannerListener is StartEventHandler.
 * AdLoader3 is the MoPub interstitial session, {@code AdLoader3.Listener} its listener; AdInstance2 has
 * {@code getTracker()} and {@code show(Activity)}.</li>
 * <li>AdRequest in AdPresenter2 is AdSlot; Presenter in EmptyRunnable2 is BannerAdEventsListener.
 * MoPubImpressionListener.2 is MoPubNativeImpressionListener.</li>
 * </ul>
 * <p>VAST and video:</p>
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
 * <p>MobFox, Smaato and Ogury:</p>
 * <ul>
 * <li>The providers' failure markers are the mediation pipeline's where one tells the same: IgnoredOnPhoneAd (was PhoneIgnoredHolder),
 * IgnoredOnTabletAd (AdapterHolder2), InvalidConfigAd (InvalidConfigHolder), LoadFailedAd (FailedLoadHolder in
 * MobfoxAdProvider), InterruptedAd (InterruptedHolder, NativeInterruptedHolder), NoActivityAd (NoActivityHolder),
 * NoActivityBannerAd (NoActivityBannerHolder), ErrorAd (NoAdHolder). {@code ConfigValidator.validate(Map)}.</li>
 * <li>MobfoxBannerProvider and MobfoxNativeProvider are MobfoxAdProvider; MobfoxResultQueue and BannerResultQueue are
 * MobfoxAdQueue; GdprRunnable is MobfoxGdprSetter; MobfoxAdEventsListener is QlAdEventsListener; AdHolder2 in
 * MobfoxBannerListener2 is NonActivityExpiringAd; MobfoxInterstitialAd's AdCallback is CustomInterstitialAd.AdCallback;
 * its "shown" flag marks a failed load (was setLoadFailed).</li>
 * <li>Ogury: OguryInterstitialManager's listener is AdDisplay.DismissCallback (was OguryInterstitialAdapter.DismissCallback:
 * onAdFinished and onSessionReady are onStarted, onAdFinishedWithResult and onSessionResult onVideoCompleted);
 * VideoAdHolder keeps its names (was init, load, attachActivity, detachActivity, isLoading, getContent in
 * OguryAdProvider); LoadCb is LogStartCallback; MissingApiKeyAd is MissingAppIdAd, ListenerHolder2 LoadFailedAd,
 * UnavailableAd ErrorAd. OguryAd, like the other containers AdPresenter shows, has getTracker and show.</li>
 * <li>Smaato: AdEventBus is SmaatoAdProvider; InterstitialWrapper holds the SmaatoAdWrapper, and its AdListener2 is
 * SmaatoInterstitialManager.AdListener2 and SmaatoAdListeners.AdListener2 ({@code onAdFinishedWithResult}, was
 * onResult); AdWrapper is the SmaatoAd AdPresenter shows ({@code getTracker}, {@code show}; was getAdHandle,
 * dispatchActivity); BannerLoadRunnable and SmaatoBannerHolder are SmaatoBannerRequest; BannerLifecycleAdapter is
 * SmaatoBannerLifecycle; SmaatoNativeLoadListener is InMobiNativeListener2 and SmaatoNativeProvider is SmaatoAdProvider;
 * MissingIdsAd is MissingAppIdAd, NotLoadedSmaatoAd LoadFailedAd, FailedSmaatoAd ErrorAd, InterruptedInterstitialAd and
 * InterruptedNativeAd InterruptedAd, NoActivityNativeAd NoActivityAd; shownFlag is SmaatoAdWrapper.initialized.</li>
 * </ul>
 * <p>Engine core and public API:</p>
 * <ul>
 * <li>{@code engine.AdEngineImpl.getInstance(context)} is the app's engine: it starts the AdClientManager, builds a
 * placement's {@code AdLoader2} ({@code createLoader}) and hands a loaded ad to its presenter ({@code onLoaded},
 * {@code presentIfLoaded}). {@code ModuleRegistry} is the KeyedCache of AdConfig2 to AdFactory: a source type's
 * factory class by name ({@code MODULES}; 10 is the demo's AdManagerFactory2).</li>
 * <li>{@code AdEventDispatcher} is one placement's ad: AdSlot ({@code start} loads), AdLoader2.LoadCallback, the
 * loader's AdEventListener5 and the LoadedAdListener that presents through AdPresenter. It extends
 * {@code AdCallbackRouter}, which holds the listener, executor (the main thread), activity and placement:
 * {@code getListener} (was get, listener, forHolder, forAd, getRouter, getCallback, getEventsListener,
 * getAdListener), {@code getExecutor} (was executor), {@code getActivity} (was activity), {@code getHost()} the
 * AdPlacement (was getAdContext's onPresented).</li>
 * <li>{@code AdLoader2.LoadCallback.onComplete} (was start, refresh); ViewHolder is LoadAttemptRunnable;
 * AdEventListener5 also has onLoadFailed, onTerminated, dispatchEmpty. BackgroundRunner has {@code restart}.</li>
 * <li>ConfigProvider is a RemoteApi; ShutdownTask runs {@code AdClientManager.doShutdown}; ResumeTask restarts
 * both runners.</li>
 * <li>The demo: PostitialDemoAd is LoadedAd2, AdContainer2 is AdViewWrapper, ImageStartCallback is
 * NullResultMapper2, NoOpDemoAdListener (and the demo's VideoAdListener) is QgAdEventsListener, SetAdImageTask is
 * ImageDrawableSetter, VideoActivityFunction is ActivityFunction, BitmapDrawableResult is BitmapDrawableHolder,
 * {@code AssetLoader.loadAsset} is {@code PostitialConfigLoader.loadAsset}; ActivityHost is AlternatingAdLoader.</li>
 * </ul>
 * <p>AppLovin, Chartboost and Flurry:</p>
 * <ul>
 * <li>{@code SessionManager.SessionListener} is the AppLovin session's video listener (was AppLovinListeners.SessionListener,
 * AppLovinCallbacks.Listener), NoOpAdListener4 its default; StartRunnable2 starts a native load; HfAdEventsListener is
 * AppLovinNativeEventsListener; NoOpLifecycleListener is AppLovinLifecycleCallbacks.</li>
 * <li>AppLovinAd is the loaded AppLovin interstitial (AppLovinLogs built it as AdInstance), its tracker the session;
 * PropertyHolder is the loaded banner. AppLovinDismissListener is its own layout-clearing runnable and ResultNoopCallback
 * the interstitial's start callback (DismissRunnable and AdStartCallback are other classes); {@code getAppInfo} is
 * {@code getApplicationName}. {@code ConfigValidator.validate(params)}: no empty key or value.</li>
 * <li>Shared failure markers stand for IgnoredOnPhoneAdHolder, IgnoredOnTabletAdHolder and ChartboostBackedAdapter,
 * InvalidConfigAdHolder and ConfigHolder2, InterruptedAdHolder and ChartboostTargetHolder, FailedLoadAdHolder
 * (LoadFailedAd), ChartboostAppIdHolder (MissingAppIdAd), ChartboostActivityHolder (NoActivityAd), ChartboostEmptyHolder
 * (ErrorAd); SkippedVersionAdHolder is ChartboostVersionHolder.</li>
 * <li>ChartboostAdProvider is InterstitialController's InterstitialAdapter and LoadedAd3's loader: {@code isReady} tells a
 * failed load, {@code isShowing} a cached ad. Its listener is {@code InterstitialController.Listener} (Callback2 is it):
 * {@code onResult(success)} (was setSkipped(!success)), {@code onReady} (was onDisplayed).</li>
 * <li>ZplayAdProvider2 is the Flurry provider (FlurryAdProvider is it; config keys FLURRY_API_KEY, FLURRY_AD_SPACE):
 * NATIVE through FlurryNativeLoader and FlurryNativeListener, STATIC_MREC through FlurryNativeFetcher (FlurryNativeLoader2
 * is it: fetchCallback was adProvider and owner, nativeCallback was callback, sourceName was mainImageAssetName) and
 * FlurryNativeListener2 (FlurryNativeAdListener is it). ListenerBridge's AdProviderContext.getHost is
 * {@code ZplayAdProvider2.getDeviceInfo}.</li>
 * <li>FlurryInterstitialAd's listener is {@code InterstitialAdSession.AdSessionCallback} (was AdSessionCallback, and
 * AdSessionEvents.AdSessionCallback in AdListenerImpl3); {@code getAdId} is its ad space (was getAdSpace),
 * {@code getAdKey} its app key (was getAppKey). ShowAdRunnable also displays a Flurry interstitial.</li>
 * </ul>
 * <p>Partner networks:</p>
 * <ul>
 * <li>{@code TrackerAd} is a loaded ad that its network object (tracker) shows: {@code getTracker},
 * {@code show(Activity)}. TapjoyAd (was TapjoyLoadedAd), ZplayAd, AdColonyAd (was AdColonyWrapper, AdColonyAdHolder;
 * {@code show()}, {@code getAd()}) and SaNativeAdWrapper are TrackerAds; the partner SDK's interstitial is a TrackerAd
 * of its StartAppAdSession. AdBannerView is BaseAdController, whose listener is LifecycleCallbacks (was
 * AdStateListener).</li>
 * <li>Tapjoy: TapjoyPlacementManager is TapjoyManager and TapjoyAdProvider; TapjoyConnectTask is ActivityRunnable, its
 * {@code connector} was manager and adProvider. AdInstanceHolder.AdCallback is the placement's callback (was
 * TapjoyAd.AdCallback, TapjoyVideoAd.AdEventListener2, AdInstanceHolder.AdEventListener2, AdEventListener2):
 * {@code onAdLoaded} (was videoStarted), {@code onAdResult(skipped)} (was videoCompleted). The former
 * TapjoyPlacementListener.java is TapjoyDefaultListener; TapjoyPlacementListener is the TJPlacementListener, and the
 * two-argument DismissRunnable and PostitialCheckRunnable are its. ShowRunnable is TapjoyContentWaiter.
 * TapjoyAdListener is AdPresenter's Tapjoy callback (was TapjoyPlacementListener there); AdPresenter's IronSourceAd is
 * ZplayAd.</li>
 * <li>Markers: TapjoyErrorAd is ErrorAd, TapjoyIgnoredOnPhoneAd IgnoredOnPhoneAd, TapjoyInterruptedAd InterruptedAd,
 * TapjoyInvalidConfigAd InvalidConfigAd, TapjoyNoSdkKeyAd MissingAppIdAd, AdHandleLoader and NoSessionAd LoadFailedAd,
 * TapjoySkippedVersionAd VersionUnsupportedAd. {@code ConfigValidator.isValid} (and validate): the config has
 * params.</li>
 * <li>ZPlay: ZplaySessionizer is AdSessionHolder3; IronSourceAdController is the PlayableAds controller
 * (ZplayRequestTask loads, PlayableAdPresenter presents); {@code ZplayAdProvider.getLogger} (was getLog).</li>
 * <li>AdColony: AdColonyStartCallback is YuMeAdProvider's start callback (was SessionAdListener there).
 * AdColonyInterstitialHolder's {@code isInterstitialReady} is true once the zone went unfilled, {@code isReadyForZone}
 * once filled; {@code isLoggingEnabled} is its configured-once flag. AdColonyEventListener is RewardListenerBinder's
 * interstitial listener (was AdClickSource there); {@code RewardListenerBinder.registerListeners} (was bind).</li>
 * <li>Partner SDK: StartAppHost is MrecBannerLoader (adQueue was adEventHolder); ResultToVoidConverter in
 * StartAppAdListener is StartAppInterstitialManager; BannerCallback is OnStartCallback and StartLoggingCallback,
 * BannerErrorCallback is StartAppBannerCallbacks, BannerFailureHandle is BannerAdHandle. The config's
 * STARTAPP_APP_ID starts the SDK.</li>
 * </ul>
 * <p>Native ads (J6):</p>
 * <ul>
 * <li>{@code ErrorReporter} is a native ad's host that NativeAdPresenter reads (context, ViewBinder, container view, image
 * callback, click runnable); it hands its events to the app's listener on the main thread. {@code android.nativeads.WelreNexNativeAd}
 * is it, the public native ad ({@code loadAd}, {@code showAd} gives the view, {@code setViewBinder}, {@code destroy}).
 * NativeVideoRenderer, NativeAdRenderer and HighlanderNativeAd are ErrorReporter, and so are the AdEventDispatcher statics of
 * the native click tasks; {@code ErrorReporter.getListener} (was forHost, get, getAdListener, getFailureListener),
 * {@code getClickRunnable} (was getClickCallback); {@code getAdKey()} is the placement natives show in (BANNER).</li>
 * <li>NativeAdHolder in the native click and privacy tasks is NativeAdPresenter; ElapsedMillisTask and ImpressionListener there
 * are ElapsedTimeTask2; VideoOwner is PropertyListener, which a shown native ad registers on its properties.</li>
 * <li>{@code android.nativeads.ViewBinder} is the app's layout and view ids; {@code NativeAdViewHolder.inflate} fills it.</li>
 * <li>Click actions: NativeAdClickAction (was SmaatoClickListener, MobfoxClickListener, FlurryClickListener,
 * FlurryVideoClickListener), AdClickRunnable4 (AppLovinClickListener); view listeners: NativeAdClickListener6 (AppLovin,
 * MobFox, Smaato AdClickListener, FlurryClickListener2), NativeAdClickListener (NativeAdClickListener2). Privacy:
 * PrivacyRunnableTask2 (PrivacyRunnableTask3, FlurryPrivacyRunnable); UrlOpenRunnable opens the assets' privacy link (was
 * PrivacyActionRunnable and the InMobi, Campaign, MobFox, Smaato and AppLovin privacy runnables).</li>
 * <li>ObservableStringMap's getValue and getProperty are {@code get}, getValues and getProperties {@code snapshot};
 * ConditionalHandler is TrackingUrlLists; {@code getParams().markPresented(key)} is {@code getAd().onStart(placement)};
 * ImpressionListener7's impression tracker is the ad's callback. ViewHolderAd is the Smaato native AdInstance3;
 * SmaatoNativeProvider is SmaatoAdProvider.</li>
 * </ul>
 * <p>Interstitial and rewarded presentation (AdPresenter):</p>
 * <ul>
 * <li>AdPresenter's dispatcher is {@code owner} (was dispatcher, session, router, delegate in its listeners' tasks);
 * AdHolder is AdPresenter. The presentation reports the shown ad's {@code onImpression} (was onPresented), which
 * runs its start callback.</li>
 * <li>AdHost is IronSourceVideoAd; SessionAd is the partner SDK's interstitial (a TrackerAd of StartAppAdSession, was
 * SessionAdManager), shown by {@code StartAppAdSession.refresh}; SessionAdListener is SessionEventListener.</li>
 * <li>AdPresenter's listeners: BannerSessionListener is AdListenerImpl (also an AdMobSession.RewardListener);
 * AppLovinVideoListener is AdEventListener3 (a SessionManager.SessionListener, was AdEventSource.Callback);
 * FlurryInterstitialListener is AdListenerImpl3; AdLoader3Listener is InterstitialListener (also an
 * AdLoader3.Listener); SmaatoInterstitialListener (was SmaatoAdListener there). VideoHost is AdListenerImpl3,
 * AdClickForwarder and StateHolder are AdListenerImpl; AdEventListener4's VideoStartedRunnable is
 * VideoStartedRunnable2.</li>
 * <li>Demo video: VideoSetupTask puts the bundled file's VideoPlayer in the ad's layout and its holder;
 * VideoStartCallback plays it once shown.</li>
 * </ul>
 * <p>MRAID, URL video and the video and overlay tasks (wc):</p>
 * <ul>
 * <li>{@code MraidBaseAd} is the AdRenderer of render type 3 (MraidAd): a request is {@code createMraidAd}, ready is
 * {@code onViewShown}; {@code getConfig()} (was getProperties), {@code MraidAd.getLog()} (was getLogger),
 * {@code handleTouchPoints}/{@code handleTouch} (were forwardTouch, forwardTouchEvent). WebScriptRunner is
 * JavascriptInjector. The density helper MraidAd called AdConfig2 (and UrlOverrideHandler, MraidController) is
 * DensityHelper.</li>
 * <li>MraidAd's MraidSetupTask is {@code MraidAdSetupTask} (the web view's Open Measurement session);
 * MraidSetupTask stays the MRAID video player's. MraidLifecycleBridge is MraidCleanupTask and ZplayRefreshRunnable's
 * RefreshOwner ({@code onAdShown} is notifyViewShown).</li>
 * <li>{@code imd.MraidInterface} is the page's window.MraidInterface: {@code startVideo}, {@code videoDone} (which
 * VideoDoneScriptInjector hooks to the page's video end). LegacyContextSetup is WebViewPrivateHandlerHook,
 * FieldComparator is FieldNameComparator; {@code WebViewBridge.getCallbackProxyInstance}, {@code getHandlerField}
 * (were callbackProxyInstance, handlerField).</li>
 * <li>A ViewFactory is an OverlayManager.Target, so OverlayAdView's view can be an overlay; the close image
 * (closeImage) is PostitialConfigLoader's {@code htmlLoader}, the "close" asset.</li>
 * <li>The presenter listeners' video tasks tell the app through {@code AdEventDispatcher.getListener} of the
 * presenter's {@code owner} (was dispatcher, session, adHolder; VideoAdView.getListener, AdController.getListener):
 * VideoHost is AdListenerImpl3, NativeAd2 in VideoStartedNotifier is AdStateListener3, AdEventListener4's
 * VideoStartedRunnable is VideoStartedRunnable2. VideoOwner is PropertyListener, whose tasks use
 * {@code ErrorReporter.getListener} (was get, NativeVideoRenderer.getListener).</li>
 * </ul>
 * <p>Postitial, timings and utilities:</p>
 * <ul>
 * <li>{@code android.postitial.WelreNexPostitial(activity, placementKey, listener)} shows its placement's interstitial
 * once, when the user leaves the app. Its {@code ArchTrigger} is the app's ActivityLifecycleCallbacks and the
 * PendingIdRegistry of its started activities (ThreadSafeSetSupplier's source); ArchTriggerAdapter's onReady, onClosed
 * and onError are determining, no show and show.</li>
 * <li>{@code ActivityMonitor} checks CHECK_DELAY_MS after a pause unless an app activity is back in front;
 * TaskInspector.TaskInfo is the front task and the paused activity; with no front task known, isLaunchable decides.
 * ActivityMonitorListener is LaunchConfig's resultCallback, a Callback2 of CheckResult.</li>
 * <li>{@code timings.ReflectedTimingsReporter.report} runs a TimingsWriter on its timing sink, an Executor.</li>
 * <li>The demo's video ad: VideoSetupTask and VideoStartCallback (a VideoView).</li>
 * <li>Owners: ClickHandlerTask's is NativeAdPresenter; DelayedAdTask's is MainThreadPoster3 (WebViewAd's AdShowTask);
 * ElapsedTimeTask3's is WebViewAd (its TimerCallback); ElapsedTimeTask2 is NativeAdPresenter's ImpressionListener.</li>
 * </ul>
 * <p>Interstitial and rewarded event plumbing:</p>
 * <ul>
 * <li>While InterstitialActivity shows an ad, the dispatcher's listener is its {@code ActivityListener}: a dismissal
 * also posts ActivityFinishRunnable, which closes the ad ({@code AdEventDispatcher.onClose}: marked closed and the shown
 * ad told, with no second adDismissed) and finishes the activity unless {@code keepOpen} or already finishing
 * ({@code isClosing}). presenter(activity) is {@code getAd}, logger() is {@code getLogger}.</li>
 * <li>AdHolder is AdPresenter in the presenter listeners' tasks too: adapter, callbackRouter, executor, key, provider,
 * router and sessionId are its {@code owner}; AdController.getExecutor, AdEventRouter.getCallback,
 * HyperMxAdProvider.getAdListener, AdViewManager.getListener, VideoAdManager.getListener, VideoAdView.getDispatcher and
 * Sessionizer (getAdListener, getLogger) there are AdCallbackRouter's and AdEventDispatcher's.</li>
 * <li>AdEventForwarder is an InterstitialAdHolder.InterstitialCallback ({@code onCompleted}, {@code onLoaded} were
 * onAdCompleted, onAdStarted); SessionizerVideoListener is an IronSourceVideoAd.Session (was VideoAdHolder.VideoAdListener),
 * its completion task VideoCompleteTask3 (was VideoCompleteTask; AdClickOwner is it). ImpressionHolder is
 * AdListenerBridge; NativeAd2 in ClickNotifier2 is AdStateListener3; ShutdownRequest is ShutdownTask
 * ({@code doShutdown} was runShutdown); AdStartTracker in AdStartCallback, StartTrackerAdHandle and
 * AdStartTrackerQueue is MintegralAdapter.</li>
 * </ul>
 * <p>Video-event runnables and the video side's orphans:</p>
 * <ul>
 * <li>VideoAdListener is AdPresenter's HyprMX listener (was RewardedAdListener there); its AdHolder is AdPresenter,
 * HyperMxAdProvider is HyperMxAdapter, its executor the presenter owner's; VideoCompleteOwner (VideoEndRunnable,
 * DismissRunnable2) is VideoAdListener, and its DismissRunnable is DismissRunnable2.</li>
 * <li>NativeAd2 in the completion tasks is AdStateListener3; AdListenerImplEx is AdListenerImpl; AdClickSource in
 * VideoStartTask is AdColonyEventListener (VideoAdBridge is RewardListenerBinder); VideoAdManager.getListener and
 * VideoEvents2.getListener are AdEventDispatcher.getListener.</li>
 * <li>{@code AdEventDispatcher.getDispatcher(videoView)} in VideoAdController's tasks is the controller's listener
 * (onLoadFinished, onVideoStarted). VideoAdView in KeyBackListener and ViewClickListener is AdEventDispatcher, its
 * dismiss {@code close()}. AdDelegate in ViewAttachRunnable is AdMobContentAdListener (bindContentAd is
 * populateContentAdView).</li>
 * <li>VideoAdInflater has the executor load the "close" asset (PostitialConfigLoader's htmlLoader, was scriptLoader and
 * imageLoader) onto the skip button; AdCloseSource is PostitialConfigLoader.</li>
 * <li>AdFlow in AdStateListener2 is AdPresenter and its PlaybackListener is VideoAdHolder.VideoAdListener (as for
 * SessionizerVideoListener); AltAdListenerBridge is AdListenerBridge. The video tasks of the AdHolder (AdPresenter)
 * listeners read the presenter's {@code owner} (was router, sessionId, key, parent.router, dispatcher).</li>
 * </ul>
 * <p>WebViewAd and video:</p>
 * <ul>
 * <li>{@code WebViewAd} is an AdParams (render, destroy; was load(AdRenderer), release; attach is show): its AdLoadTask is
 * LoadMediaTask, AdShowTask MainThreadPoster3 (showAd takes the AdStateListener, was AdPresenter), ConditionalHandler
 * TrackingUrlLists (getImpUrls), ContextWrapper ImpressionContext, FileUtils VideoCacheFiles, AdClickListener AdListener2.
 * Its TimerCallback is PlaybackPositionProvider (the fuller clock: the player's position, else time since load; was
 * ElapsedTimeTask3); RendererCallback and VideoStartRunnable (starts the player, fires impressions, shows) are written.</li>
 * <li>In its chain getRootLayout and getAdView are getAdLayout, getScheduler getTaskScheduler ({@code schedule}),
 * getExecutorService getServiceExecutor, getProperties() the params; PlayerSetupListener is NoOpCallback2 (VideoPlayer
 * ignores its start callback); VideoClickHandler2's controller is LoadMediaTask's {@code owner}, its PlaybackControl
 * AdStateListener; ClickIntentRunnable's session.ad is setup.host.owner.</li>
 * <li>AdStateListener2 is an IronSourceVideoAd.Session (was VideoAdHolder.VideoAdListener); VideoCompletedTask2's
 * SafeAdEventsListener is android.AdEventsListener.</li>
 * </ul>
 * <p>Controller and click listeners:</p>
 * <ul>
 * <li>VastClickListener is the companion image's click listener (was CompanionImageCallback in CompanionAdTask); its
 * VastHolder is CompanionAdTask, the VAST-level URL {@code getClickThroughUrl} (was getUrl), and StartActivityTask
 * starts the click-through 100 ms later. ImageLoadTask posts the image to LoadVideoTask's main handler.</li>
 * <li>VideoAdManager.getListener(view) in AdClickNotifier6 is the VideoAdController's {@code listener}.</li>
 * </ul>
 * <p>Event notifiers:</p>
 * <ul>
 * <li>VideoAdHolder.VideoAdListener in AdStateListener2 is IronSourceVideoAd.Session (as for SessionizerVideoListener).</li>
 * <li>VideoCompleteOwner in ClickNotifier3 is VideoAdListener (its dispatcher is {@code host.owner}); AdClickSource in
 * AdClickRunnable3 is AdColonyEventListener (the holder's callbackRouter is {@code RewardListenerBinder.getListener}).</li>
 * <li>FailedLoadHolder in FailedLoadNotifier is AdCallbackRouter, SafeAdEventsListener its AdEventsListener.</li>
 * <li>InterstitialHost in NullAdListener is ChartboostAdProvider; NullAdListener is its listener until one is set.</li>
 * </ul>
 * <p>Mediation runnables and utilities:</p>
 * <ul>
 * <li>BannerListenerBridge in BannerDismissNotifier is AdListenerBridge (the presenter's bridge, as for
 * InterstitialDismissNotifier); AdViewManager.getListener there is {@code AdCallbackRouter.getListener}.</li>
 * </ul>
 * <p>Mediated by AdMob:</p>
 * <ul>
 * <li>{@code ads.mediation.adapter.WelreNexAdapter} is what Google Mobile Ads' mediation loads by class name: a
 * MediationBannerAdapter, MediationInterstitialAdapter and MediationRewardedVideoAdAdapter, and a CustomEventBanner and
 * CustomEventInterstitial; the server parameter ({@code PARAMETER}, or the custom event's string) is the placement key.
 * Banners are a WelreNexBannerView in a WaitToShowViewHolder ({@code getBannerView}), interstitial and rewarded ads a
 * WelreNexInterstitialAdManager. Its listeners post the event runnables to the main looper.</li>
 * <li>MediationBannerEventsListener is the mediated banner's AdEventsListener ({@code adapter}); BannerEventsListener the
 * custom-event banner's ({@code currentBanner} is the holder view).</li>
 * <li>{@code AdMobAdapterListener} is the interstitial manager's AdEventsListener and tells whichever of the adapter's
 * interstitial, custom-event and rewarded listeners are set; RewardedHolder (in AdClosedRunnable, {@code ad}),
 * RewardedMediationHandler, RewardedMediator ({@code handler}) and ClosedHolder (in AdClosedNotifier, the interstitial
 * listener's close) are it, their adapter its {@code adapter}. AdRequest.ERROR_CODE_NO_FILL (3) is a load without ad.</li>
 * </ul>
 * <p>Mediated by MoPub:</p>
 * <ul>
 * <li>{@code com.mopub.mobileads.IQzoneIMDBanner} (a CustomEventBanner) shows a WelreNexBannerView of the server extra
 * "pid" (MoPub refreshes it); its events go through BannerAdEventsListener ({@code listener} was l): click
 * BannerClickRunnable, failure BannerFailRunnable, load BannerLoadedRunnable; BannerImpressionRunnable is
 * PlaceholderRunnable, dismissal EmptyRunnable2. {@code a()} is its log tag, {@code b()} its main-thread handler,
 * {@code a(banner)} its WelreNexBannerView.</li>
 * <li>{@code com.mopub.mobileads.IQzoneIMDRewardedVideo} shows a WelreNexInterstitialAdManager's ad; its
 * {@code config.pid} (the server extra "pid") is the placement and the id MoPubRewardedVideoManager's callbacks name.
 * RewardedVideoEventForwarder posts RewardedLoadedTask, RewardedFailedTask, RewardedStartedTask, RewardedClickedTask,
 * RewardedCompletedTask (a skipped video's reward has amount 0); RewardedDismissedTask is RewardedClosedNotifier (its
 * RewardedHolder is RewardedVideoEventForwarder, whose {@code video} is the holder's owner), RewardedImpressionTask NoOpRunnable4.</li>
 * <li>The SDK's own MoPub VIDEO is a rewarded video: RewardedAdController is AdLoader3 ({@code adSpec}, {@code adUnitId},
 * shown by RewardedShowRunnable); RewardedVideoListenerAdapter hears MoPubRewardedVideos for MoPubLoadRunnable, its
 * RewardedAdSession.AdEventListener is AdLoader3.Listener ({@code findListener} is getListener, {@code setLoadFailed}
 * setFailed, {@code onFinished(skipped)} is the new {@code onVideoCompleted}).</li>
 * </ul>
 */
package com.welrenex;
