/*
 * Builds and owns what ad clients share: synchronized tiered caches for per-key config maps and
 * for property holders built from them, key and settings storage, a config provider, an event
 * tracker, and two background runners for config updates and log events. getAdClient hands out one
 * client per properties key and reuses it while its weak reference survives. start posts receiver
 * registration to the handler and then resumes, and stop posts unregistration and then shuts down.
 * Resume and shutdown both go through serialExecutor, and static accessors expose fields to the
 * task classes that carry out these steps.
 */
package com.welrenex;

import android.content.BroadcastReceiver;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * A facade class for a collection of AdClient's
 */
public class AdClientManager {
	public static final Logger2 log = LoggerFactory.getLogger(AdClientManager.class);
	
	/**
	 * Static, so every manager shares it. Values are weak references, so a client that nothing
	 * else holds can be collected; getAdClient then builds a replacement. Access is guarded by
	 * locking the map itself.
	 */
	public static final Map<String, WeakReference<AdClient>> adClientCache = new HashMap<String, WeakReference<AdClient>>();
	
	public final ExecutorService executor;
	/**
	 * Resume and shutdown tasks are queued here rather than directly on executor.
	 */
	public final Executor serialExecutor;
	public final DeviceInfo appContext;
	public final SettingsStorage settingsStore;
	public final KeyStorage keyStore;
	public final EventTracker tracker;
	public final ConfigProvider configProvider;
	/**
	 * Registered through the app context handler in start and unregistered the same way in stop.
	 */
	public final BroadcastReceiver lifecycleReceiver;
	public final BackgroundRunner<ConfigTask> configRunner;
	public final KeyedCache<String, MutableCache<String, Serializable>> configCache;
	public final KeyedCache<String, PropertyStore.Holder> adSpecCache;
	public final BackgroundRunner<SerializableValue> logRunner;
	/**
	 * These flags are plain fields that the task classes share through the static accessors.
	 * doShutdown clears running and, if resumeRequested is set, queues another resume.
	 */
	public boolean resumeRequested;
	public boolean running;
	public boolean paused = false;
	
	public AdClientManager(DeviceInfo appContext, ExecutorService executor){
		this.serialExecutor = AsyncProxyFactory.createAsyncProxy(executor, executor, 1);
		this.executor = executor;
		this.appContext = appContext;
		this.lifecycleReceiver = new ConnectivityReceiver(this, executor);

		configCache = new SynchronizedCache<String, MutableCache<String,Serializable>>(
				new TieredCache<String, MutableCache<String,Serializable>>(
						new ConfigStoreLoader(appContext),
						new InMemoryCache<String, MutableCache<String,Serializable>>(),
						new InMemoryCache<String, MutableCache<String,Serializable>>()));
		// PropertyStore loads holders out of configCache, which is why configCache must be built
		// first.
		adSpecCache = new SynchronizedCache<String, PropertyStore.Holder>(
				new TieredCache<String, PropertyStore.Holder>(
						new PropertyStore(configCache, executor),
						new InMemoryCache<String, PropertyStore.Holder>(),
						new InMemoryCache<String, PropertyStore.Holder>()));
		
		this.keyStore = new KeyStorage("");
		this.settingsStore = new SettingsStorage("");
		// Config comes from the two stores plus a manager-based source and a device-based source.
		this.configProvider = new ConfigProvider(keyStore, settingsStore, new ManagerConfigSource(this), new DeviceConfigSource(this, appContext));
		this.tracker = new EventTracker(appContext);
		// one callback instance is shared by both runners
		StringCallback callback = new StringCallback(this);
		// The loader and configuration objects serve only to build the two runners; only
		// configRunner and logRunner are kept.
		PostitialConfigLoader2 configLoader2 =  new PostitialConfigLoader2(
																							appContext,
																							executor,
																							configProvider,
																							adSpecCache,
																							callback);
		configRunner = configLoader2.getConfig();
		PostitialConfiguration tem = new PostitialConfiguration(
																								appContext,
																								executor,
																								configProvider,
																								adSpecCache,
																								callback);
		logRunner = tem.getEventRunner();
	}

	public static Logger2 getLog() {
		return log;
	}

	public static Map getAdClientCache() {
		return adClientCache;
	}

	public static BackgroundRunner getConfigRunner(AdClientManager manager) {
		return manager.configRunner;
	}

	public static EventTracker getTracker(AdClientManager manager) {
		return manager.tracker;
	}

	public static boolean isPaused(AdClientManager manager) {
		return manager.paused;
	}

	public static BroadcastReceiver getLifecycleReceiver(AdClientManager manager) {
		return manager.lifecycleReceiver;
	}

	public static DeviceInfo getAppContext(AdClientManager manager) {
		return manager.appContext;
	}

	public static boolean isResumeRequested(AdClientManager manager) {
		return manager.resumeRequested;
	}

	public static boolean isRunning(AdClientManager manager) {
		return manager.running;
	}

	public static ExecutorService getExecutor(AdClientManager manager) {
		return manager.executor;
	}

	public static BackgroundRunner getLogRunner(AdClientManager manager) {
		return manager.logRunner;
	}

	public static boolean setRunning(AdClientManager manager, boolean running) {
		manager.running = running;
		return running;
	}

	public static boolean setPaused(AdClientManager manager, boolean paused) {
		manager.paused = paused;
		return paused;
	}

	public static boolean setResumeRequested(AdClientManager manager, boolean resumeRequested) {
		manager.resumeRequested = resumeRequested;
		return resumeRequested;
	}

	public static void doShutdown(AdClientManager manager, Callback2 callback) {
		manager.doShutdown(callback);
	}

	/**
	 * Unregistration goes to the handler because start registers there. Shutdown gets a null
	 * callback, which doShutdown skips.
	 */
	public void stop() {
		appContext.getHandler().post(new ReceiverUnregisterTask(this));
		shutdownAsync(null);
	}

	public void resume() {
		log.info("doing resume");
		//Careful, this is only one possible thread, its a serial executor, so no bueno
		serialExecutor.execute(new ResumeTask(this));
	}

	public void start() {
		appContext.getHandler().post(new ConnectivityReceiverRegistrar(this));
		resume();
	}

	public void shutdownAsync(final Callback2<Void, Boolean> callback){
		serialExecutor.execute(new ShutdownTask(this, callback));
	}
	
	/**
	 * Locks both this manager and the static map, so across all managers there is at most one live
	 * client per key. Example: key "main" gets the delimiter suffix. If its reference is missing
	 * or cleared, a new client is built with a file-backed config under postitial-configuration/
	 * plus the delimited key, the shared runners, stores and tracker, and the holder fetched with
	 * the undelimited key. It is then initialized unless its state already says so, and cached.
	 */
	public synchronized AdClient getAdClient(String propertiesKey) throws EncodingException
	{
		synchronized (adClientCache) {
		String key = propertiesKey + "~~!!DELIMITER!!~~";
		log.debug("adclient key " + key);
		// A null entry and a cleared reference both fall through to building a new client.
		WeakReference<AdClient> soap = adClientCache.get(key);
		if(soap == null){
			
		} else {
			AdClient adclient = soap.get();
			if(adclient != null){
				log.debug("found existing adClient for " + key);
				return adclient;
			}
		}
		
		File baseDir = AssetUtils.resolveFile(new AssetUtils("postitial-configuration/" + key).path, appContext);
		log.debug("ad client base dir " + baseDir.getAbsolutePath());
		MutableCache<String, Serializable> config =  CacheFactory.create(baseDir);
		AdClient adClient = new DefaultAdClient(
				appContext, 
				config, 
				propertiesKey,
				executor,
				adSpecCache.get(propertiesKey),
				configRunner,
				logRunner,
				keyStore,
				settingsStore,
				tracker);
		
		if(!adClient.getState().isInitialized()){
			adClient.initialize();
		}
		
		adClientCache.put(key, new WeakReference<AdClient>(adClient));
		
		return adClient;
		}
	}

	/**
	 * Stops the config runner first, then the log runner. Each is marked stopping, polled every 50
	 * ms until isRunning is false, then deactivated; an interrupted sleep is logged and polling
	 * continues. The finally block runs even if a runner call throws, so the callback still gets
	 * true, running is cleared and a requested resume is queued.
	 */
	public final void doShutdown(Callback2<Void, Boolean> callback) {
		try{
			log.debug("do shutting down");
			configRunner.setStopping(true);
			while(configRunner.isRunning()){
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					log.debug("ERROR:",e);
				}
			}
			configRunner.setActive(false);
			log.debug("update config runner stopped");
			
			logRunner.setStopping(true);
			while(logRunner.isRunning()){
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					log.debug("ERROR:",e);
				}
			}
			logRunner.setActive(false);
			log.debug("log event runner stopped");
		}finally{
			if(callback != null){
				callback.call(true);
			}
			
			running = false;
			
			if(resumeRequested){
				resume();
			}
		}
	}
}
