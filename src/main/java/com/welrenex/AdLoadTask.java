/*
 * Starts an asynchronous ad load when constructed and lets callers poll for its result against a
 * timeout. The constructor starts a stopwatch and works out the timeout from the device OS and the
 * ad config's params. It then submits a SlotLoadRunnable that receives this task. That runnable is
 * expected to store its outcome through setLoadResult, and load() reads it back. cancel()
 * interrupts the submitted load.
 */
package com.welrenex;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class AdLoadTask {
    public static final Logger2 LOG = LoggerFactory.getLogger(AdLoadTask.class);

    public final KeyedCache<AdConfig2, AdFactory> resultCache;
    public final Stopwatch stopwatch;
    public final Future<?> loadFuture;
    public final String adUnitId;
    public final String requestGroupId;
    public final AdConfig2 adSpec;
    public final Map<String, String> requestParams;
    public final Map<String, String> options;
    public final ExecutorService executor;
    public final long timeoutMs;
    /**
     * Volatile, so a result written by the load thread through setLoadResult is seen by threads
     * calling load(); it stays null until then.
     */
    public volatile AdResult cachedResult;

    public AdLoadTask(final DeviceInfo context, AdConfig2 adSpec, KeyedCache<AdConfig2, AdFactory> resultCache,
            Map<String, String> requestParams, ExecutorService executor, String adUnitId, String requestGroupId) {
        this.adUnitId = adUnitId;
        this.requestGroupId = requestGroupId;
        // Per-config options; the timeout keys below are read from this map.
        options = HighlanderProvider.parseParams(adSpec.getParams());
        this.executor = executor;
        this.requestParams = requestParams;
        this.resultCache = resultCache;
        this.adSpec = adSpec;
        stopwatch = new Stopwatch();
        // Timing starts at construction, before the load is submitted, so the timeout also covers
        // time spent queued on the executor.
        stopwatch.start();
        // Writes into the caller's map, so requestParams must be mutable; the same map is later
        // handed to the load runnable.
        requestParams.put("REQUEST_GROUP_ID", requestGroupId);

        String osv = context.getDeviceOs();

        // -1 means the API level is unknown: the OS is not "android", or its version is missing or
        // not a plain integer, such as "4.4". It then takes the general branch below.
        int vers = -1;

        if ((osv != null) && osv.equalsIgnoreCase("android")) {
            osv = context.getOsVersion();

            if (osv != null) {
                try {
                    vers = Integer.parseInt(osv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Android API levels below 20 may use their own load timeout
        if ((vers != -1) && (vers < 20)) {
            if (options.containsKey("LOAD_TIMEOUT_KITKAT_BELOW_MS")) {
                // A value that is not a number makes Long.parseLong throw, and the constructor
                // fails before anything is submitted. Example: version "19" with this key set to
                // "3000" gives a 3000 ms timeout.
                timeoutMs = Long.parseLong(options.get("LOAD_TIMEOUT_KITKAT_BELOW_MS"));
            } else if (options.containsKey("LOAD_TIMEOUT_MS")) {
                timeoutMs = Long.parseLong(options.get("LOAD_TIMEOUT_MS"));
            } else {
                timeoutMs = 1500L;
            }

        } else {
            if (options.containsKey("LOAD_TIMEOUT_MS")) {
                timeoutMs = Long.parseLong(options.get("LOAD_TIMEOUT_MS"));
            } else {
                // Example: version "24" with no LOAD_TIMEOUT_MS option falls back to 1500 ms.
                timeoutMs = 1500L;

            }
        }

        LOG.debug("timeout is " + timeoutMs);

        // Submitted last, so every final field is assigned before the runnable, which holds this,
        // can run.
        loadFuture = executor.submit(new SlotLoadRunnable(this, adUnitId, requestGroupId, adSpec, resultCache, requestParams));
    }

    public static Logger2 getLogger() {
        return LOG;
    }

    public static AdResult getLoadResult(AdLoadTask inst) {
        return inst.cachedResult;
    }

    public static AdResult setLoadResult(AdLoadTask inst, AdResult result) {
        inst.cachedResult = result;
        return result;
    }

    /**
     * Returns the stored result whenever there is one, even after the timeout. With no result it
     * returns null until the timeout passes, then a new TimedOutResult. Example: a 1500 ms timeout
     * polled at 1600 ms with nothing stored gives TimedOutResult.
     */
    public AdResult load() {
        if (cachedResult == null&&isTimedOut()) {
            return new TimedOutResult();
        } else {
            return this.cachedResult;
        }

    }

    public final boolean isTimedOut() {
        // Strictly greater: at exactly timeoutMs elapsed the task is not yet timed out.
        return stopwatch.getElapsed() > timeoutMs;
    }

    public void cancel() {
        loadFuture.cancel(true);
    }
}
