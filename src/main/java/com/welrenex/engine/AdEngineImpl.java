package com.welrenex.engine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.welrenex.ActivityTracker;
import com.welrenex.AdClientManager;
import com.welrenex.AdConfig2;
import com.welrenex.AdEngineLoadRunnable;
import com.welrenex.AdEventListener5;
import com.welrenex.AdFactory;
import com.welrenex.AdLoadCallback;
import com.welrenex.AdLoadRunnable4;
import com.welrenex.AdLoadedNotifier;
import com.welrenex.AdLoader2;
import com.welrenex.AdSlot;
import com.welrenex.DeviceInfo;
import com.welrenex.EncodingException;
import com.welrenex.EngineStartTask;
import com.welrenex.FrequencyCapper;
import com.welrenex.GdprStatus;
import com.welrenex.IabConsentPrefs;
import com.welrenex.KeyedCache;
import com.welrenex.LoadedAdListener;
import com.welrenex.Logger2;
import com.welrenex.LoggerFactory;
import com.welrenex.ModuleRegistry;
import com.welrenex.SafeExecutor;
import com.welrenex.android.AdEventsListener;
import com.welrenex.engine.loader.LoadedAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's engine, one per app: it starts the client manager (config and log runners), builds the
 * loaders of the placements, and hands each loaded ad back to whoever loaded it to be presented.
 */
public class AdEngineImpl {
	public static final Logger2 logger = LoggerFactory.getLogger(AdEngineImpl.class);

	public static AdEngineImpl instance;

	public final DeviceInfo device;
	public final ExecutorService executor;
	public final AdClientManager manager;
	public final KeyedCache<AdConfig2, AdFactory> modules;
	public final FrequencyCapper capper = new FrequencyCapper();
	public final Map<LoadedAd, LoadedAdListener> loaded = Collections.synchronizedMap(new WeakHashMap<LoadedAd, LoadedAdListener>());

	public AdEngineImpl(DeviceInfo device, ExecutorService executor) {
		this.device = device;
		this.executor = executor;
		this.manager = new AdClientManager(device, executor);
		this.modules = new ModuleRegistry(device, executor);
	}

	/**
	 * The app's engine; the first call builds it, follows the app's activities and posts its start to
	 * the main thread. An activity given here is the one in front, handed to the network modules.
	 */
	public static synchronized AdEngineImpl getInstance(Context context) {
		if (instance == null) {
			instance = new AdEngineImpl(new DeviceInfo(context.getApplicationContext()), new SafeExecutor(Executors.newCachedThreadPool()));
			((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityTracker());
			instance.device.getHandler().post(new EngineStartTask(new EngineHolder(instance)));
		}
		if (context instanceof Activity) {
			ActivityTracker.handOff((Activity) context);
		}
		return instance;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public void start() {
		logger.info("engine start");
		CoreValues.cv = device.getAppBuildNumber();
		CoreValues.pi = Build.VERSION.SDK_INT;
		manager.start();
	}

	/** Starts the slot's load on the executor. */
	public void load(AdSlot slot) {
		executor.execute(new AdLoadRunnable4(this, slot));
	}

	/** A loader of one ad for the placement key, with the consent the app stored. */
	public AdLoader2 createLoader(String key, AdEventListener5 dispatcher, AdLoadCallback callback, AdSlot slot) throws EncodingException {
		Context context = device.getContext();
		return new AdLoader2(device, executor, dispatcher, manager.getAdClient(key).getState(), capper, modules,
				new HashMap<String, String>(), IabConsentPrefs.getSubjectToGdpr(context) == GdprStatus.CMPGDPREnabled,
				!IabConsentPrefs.getConsentString(context).isEmpty(), callback, slot);
	}

	/** Keeps the ad for its presenter and tells the listener, on the main thread, that it loaded. */
	public void onLoaded(LoadedAd ad, LoadedAdListener presenter, AdEventsListener listener) {
		loaded.put(ad, presenter);
		device.getHandler().post(new AdLoadedNotifier(new ListenerHolder(listener)));
	}

	/** Hands the ad to its presenter on the main thread, once. */
	public void presentIfLoaded(LoadedAd ad) {
		LoadedAdListener presenter = loaded.remove(ad);
		if (presenter != null) {
			device.getHandler().post(new AdEngineLoadRunnable(this, presenter, ad));
		}
	}

	public static class EngineHolder {
		public final AdEngineImpl engine;

		public EngineHolder(AdEngineImpl engine) {
			this.engine = engine;
		}

		public static AdEngineImpl getEngine(EngineHolder holder) {
			return holder.engine;
		}
	}

	public static class ListenerHolder {
		public final AdEventsListener listener;

		public ListenerHolder(AdEventsListener listener) {
			this.listener = listener;
		}

		public static AdEventsListener getListener(ListenerHolder holder) {
			return holder.listener;
		}
	}
}
