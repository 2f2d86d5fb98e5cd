/*
 * Holds one ad load for a slot. load and startLoad submit a LoadAttemptRunnable to the executor
 * and keep its Future in pendingLoad, cancelling any earlier attempt once the new one is
 * submitted. attemptLoad does the actual load by building a PriorityAdLoader, and falls back to a
 * DefaultAdapterBase when configuration fails. The result lives in loadedAd: setLoadedAd writes
 * it, peekAd reads it, and consumeAd takes it and cancels the loader. After cancel runs with a
 * load pending, load throws, and the static helpers pass fields and operations to code that holds
 * a loader.
 */
package com.welrenex;

import com.welrenex.engine.CoreValues;
import com.welrenex.engine.loader.LoadedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class AdLoader2 {

	public static final Logger2 log = LoggerFactory.getLogger(AdLoader2.class);
	
	/**
	 * Future of the latest load attempt. It is null until the first startLoad and is never cleared
	 * here, so load starts at most one attempt per loader.
	 */
	public volatile Future<?> pendingLoad;
	public volatile AdResult loadedAd;
	/**
	 * Set only by cancel, and only when a load had been started; isLoaded and load both check it.
	 */
	public volatile boolean cancelled;
	public volatile Future<?> expiryFuture;
	public final FrequencyCapper factory;
	public final DeviceInfo deviceInfo;
	public final ExecutorService executor;
	public final AdEventListener5 dispatcher;
	public final PriorityManager.PriorityProvider callback;
	public final KeyedCache<AdConfig2, AdFactory> cache;
	public final Map<String, String> params;
	public final boolean allowCache, allowExpiry;
	public final AdLoadCallback requestContext;
	public final AdSlot loaderContext;
	
	
	public AdLoader2(DeviceInfo di, ExecutorService es, AdEventListener5 aeli, PriorityManager.PriorityProvider cb, FrequencyCapper enviro, 
			KeyedCache<AdConfig2, AdFactory> c, Map<String, String> para, boolean load, boolean expiry, AdLoadCallback rcontext,
			AdSlot l) {
		loaderContext = l;
		requestContext = rcontext;
		allowCache = load;
		allowExpiry = expiry;
		params = para;
		callback = cb;
		factory = enviro;
		deviceInfo = di;
		executor=es;
		dispatcher = aeli;
		cache = c;
	}



	/**
	 * True only when a result is stored, the loader isn't cancelled, and the result isn't the
	 * DefaultAdapterBase placeholder that attemptLoad returns on failure.
	 */
	public synchronized boolean isLoaded(){
		return loadedAd!=null && !cancelled && !(loadedAd instanceof DefaultAdapterBase);
	}
	
	/**
	 * Builds a fresh PriorityAdLoader from this loader's settings on each call. On ConfigException
	 * it reports onLoadFailed and returns a non-null DefaultAdapterBase, which isLoaded counts as
	 * not loaded.
	 */
	public final AdResult attemptLoad(){
			log.debug("attempt ad load");
			try {
				return new PriorityAdLoader(deviceInfo, dispatcher,callback, factory, cache, params,
						executor, allowCache, allowExpiry, loaderContext, requestContext).loadAd();
				 
			} catch (ConfigException e) {
				dispatcher.onLoadFailed();
				log.error("couldn't load ad",e);
				return new DefaultAdapterBase();
			}
	}

	public synchronized void reportTermination() {
		// Reads the volatile field once, so the instanceof check and the cast both see the same
		// object.
		AdResult current = this.loadedAd;
		// Only a LoadedAd carries a termination type and an ad type, so null and other results
		// report nothing.
		if(current != null && current instanceof LoadedAd){
			LoadedAd tmp = (LoadedAd)current;
			dispatcher.onTerminated(new TerminationEvent(tmp.getTerminationType(),tmp.getAdType(),
					CoreValues.getPI(), CoreValues.getCV()));
		}
	}
	
	public synchronized AdResult consumeAd(){
		log.debug("consume ad load");
		AdResult  retval = loadedAd;
		// Stops any pending load and expiry and marks the loader cancelled, so it can't load
		// again. loadedAd stays set, so peekAd still returns the consumed result.
		cancel(false);
		return retval;
	}
	
	public synchronized AdResult peekAd(){
		return loadedAd;
	}
	
	
	/**
	 * Throws once the loader is cancelled. Otherwise it starts a single attempt with a delay list
	 * of [0], and does nothing if an attempt was ever started.
	 */
	public synchronized void load(LoadCallback qfc) {
		
		if (cancelled) {
			throw new IllegalStateException("loader was cancelled");
		}
		if (pendingLoad == null) {
			List<Integer> delays = new ArrayList<Integer>();
			delays.add(0);
			startLoad(delays, qfc);
		}
	}
	
	public final synchronized void startLoad(List<Integer> delays,
			final LoadCallback onload) {
		
		 // Keeps the old future so it is cancelled only after the replacement has been submitted.
		 Future t = pendingLoad;
		 
		 LoadAttemptRunnable loader = new LoadAttemptRunnable(this, delays, onload);
		 
		 pendingLoad = executor.submit(loader);
		 // cancel(true) interrupts the previous attempt if it is still running.
		 if (t != null) {
			 t.cancel(true);
		 }
	}


	/**
	 * Schedules expiry only for a positive ms; zero or a negative value leaves expiryFuture as it
	 * was.
	 */
	public final synchronized void startExpiry(long ms, final LoadCallback ipl) {
		log.debug("expire load");
		if (ms > 0) {
				expiryFuture = executor.submit(new LoadExpiryRunnable(this, ms));
		}
	}
	
	/**
	 * Does nothing when no load was ever started, and cancelled then stays false. Any throwable
	 * from cancelling the futures is logged and not rethrown.
	 */
	public synchronized void cancel(boolean auto) {
		log.debug("cancel called");
		try {
			if (pendingLoad != null) {
				pendingLoad.cancel(true);
				if (expiryFuture != null) {
					expiryFuture.cancel(true);
				}
				cancelled = true;
				new Stopwatch().stop();
			}
		} catch (Throwable t) {
			log.warn("failed cancel", t);
		}
	}
	
	
	
	/**
	 * Single-method callback for the end of a load.
	 */
	public static interface LoadCallback {
		public void onComplete();
	}



	/**
	 * The static helpers take the loader as an argument, so runnables holding a loader can reach
	 * its operations and fields through them.
	 */
	public static AdResult attemptLoad(AdLoader2 adLoader2) {
		return adLoader2.attemptLoad();
	}



	public static PriorityManager.PriorityProvider getCallback(AdLoader2 adLoader2) {
		return adLoader2.callback;
	}



	public static AdEventListener5 getDispatcher(AdLoader2 adLoader2) {
		return adLoader2.dispatcher;
	}



	public static Logger2 getLogger() {
		return log;
	}



	public static void startExpiry(AdLoader2 adLoader2, long delay, LoadCallback listener) {
		adLoader2.startExpiry(delay, listener);
	}



	public static void startLoad(AdLoader2 adLoader2, List<Integer> delays, LoadCallback listener) {
		adLoader2.startLoad(delays, listener);
	}



	public static ExecutorService getExecutor(AdLoader2 adLoader2) {
		return adLoader2.executor;
	}



	/**
	 * Writes loadedAd without taking the loader's lock, and returns the same value so the caller
	 * can use it inline.
	 */
	public static AdResult setLoadedAd(AdLoader2 adLoader2, AdResult loaded) {
		adLoader2.loadedAd=loaded;
		return loaded;
	}



	public static AdLoadCallback getRequestContext(AdLoader2 adLoader2) {
		return adLoader2.requestContext;
	}

}
