/*
 * Fires tracking beacons as HTTP GET requests with a Connection: close header and retries failed
 * requests after a fixed delay. trackAll and trackAsync hand each URL to a shared executor built
 * once at class load: a fixed thread pool wrapped in SafeExecutor and an async proxy. track and
 * retryTrack run on the calling thread. Retry defaults sit in mutable static fields with getters
 * and setters, but track and retryTrack take their own counts as arguments.
 */
package com.welrenex;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TrackingClient {
    public static final Logger2 logger = LoggerFactory.getLogger(TrackingClient.class);

    public static int maxRetries;
    public static int retryDelayMs;
    
    static {
    	maxRetries = 3;
    	retryDelayMs = 1000;
    }

    /**
     * Read only once, when the static executor below is built, so setThreadPoolSize after class
     * load does not resize the pool.
     */
    public static int threadPoolSize = 2;     

    public static final Executor executor;
    static {
	    SafeExecutor executorInternal = new SafeExecutor(Executors.newFixedThreadPool(threadPoolSize));

	    executor = AsyncProxyFactory.createAsyncProxy(executorInternal, executorInternal, 50);         
    }

	public static Logger2 getLogger() {
		return logger;
	}

	public static int getMaxRetries() {
		return maxRetries;
	}
	
	public static int getRetryDelayMs() {
		return retryDelayMs;
	}
    

    public static void track(String beaconUrl, int maxRetries, int retryDelayMs) {
        retryTrack(beaconUrl, maxRetries, retryDelayMs);
    }

    public static void setThreadPoolSize(int size) {
        threadPoolSize = size;
    }
    
    public static void setRetryDelayMs(int dms) {
        retryDelayMs = dms;
    }
    
    public static void setMaxRetries(int nRetries) {
        maxRetries = nRetries;
    }

    /**
     * On failure this method sleeps retryDelayMs, stops if maxRetries is 0 or less, and otherwise
     * calls itself with one fewer retry. With maxRetries 3 and every attempt failing, the URL is
     * fetched 4 times and the thread sleeps 4 times, the last sleep coming just before it gives
     * up.
     */
    public static void retryTrack(String beaconUrl, int maxRetries, int retryDelayMs) {
        try {
            String response = fetchUrl(beaconUrl);
            logger.info("ping response " + response);
        } catch(Exception e) {
        	logger.error("RETRYING... FAILED TRACKING " + beaconUrl,e);
            // A null URL fails in fetchUrl with IllegalArgumentException and is logged once,
            // without any retry.
            if(beaconUrl != null) {
            	int remainingRetries;
            	try {
					// The sleep blocks the calling thread; an interrupt is logged and ends the
					// retries.
					Thread.sleep(retryDelayMs);
					if(maxRetries <= 0) {
						return;
					}
					remainingRetries = maxRetries - 1;
				} catch (InterruptedException e1) {
            		logger.error("ERROR:",e1);
            		return;
				}
				// Each retry adds one stack frame, so the recursion depth grows with maxRetries.
				try {
					retryTrack(beaconUrl, remainingRetries, retryDelayMs);
				} catch (Exception e1) {
            		logger.error("FAILED TRACKING " + beaconUrl,e1);
				}
            }
        }
    }

    public static String fetchUrl(String urlToFetch) throws MalformedURLException,IOException, NetworkException {
        if(urlToFetch == null) {
            throw new IllegalArgumentException("Url must not be null.");
        }
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Connection", "close");
        return HttpClient2.get(new URL(urlToFetch), headers);

    }

	/**
	 * A null trackers collection is ignored. Otherwise each URL becomes its own TrackRunnable on
	 * the shared executor, and all of them share the same callback.
	 */
	public static void trackAll(Callback2<Boolean, Void> startTrackingCallback,
			Collection<String> trackers) {
		if(trackers == null) {
			return;
		}
		logger.info("tracking " + trackers.size());
        for(String s : trackers) {
            executor.execute(new TrackRunnable(startTrackingCallback, s));
        }
        
	}

	public static void trackAsync(String beaconUrl) {
		executor.execute(new PingRunnable(beaconUrl));
	}
}
