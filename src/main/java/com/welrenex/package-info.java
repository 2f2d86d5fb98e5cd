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
 * (WebAdRenderer), 3 MRAID and 2, 5, 6 video are not rendered yet (AdException).</li>
 * <li>{@code RenderHost.getConfig()} (was getProperties, getAdController), {@code getLogger()} (was getLog),
 * {@code isOmEnabled} (was isOmsdkEnabled); PingTracker and ClickTracker are TrackingClient; UrlOrigin is
 * MraidType; {@code ConditionalParser} evaluates EXTRACT, CONTAINS, EQUALS and MATCHES.</li>
 * </ul>
 * <p>Event logs, tracking and HTTP (P05); config, caches and persistence (P04):</p>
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
 * <p>Partner networks (P14):</p>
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
 */
package com.welrenex;
