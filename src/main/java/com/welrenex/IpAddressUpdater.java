package com.welrenex;

import java.util.Timer;

/**
 * Fetches the current IP address and stores it for later retrieval
 *
 */
public class IpAddressUpdater {
    public static final Logger2 log = LoggerFactory.getLogger(IpLookup.class);
    public static String ipAddress = "";
    public static Timer refreshTimer;
    /**
     * Re-entry guard. When checkUpdating is true, a call returns at once while another fetch is
     * marked in progress.
     */
    public static boolean updating = false;

    public static void updateIpAddress(final boolean checkUpdating) {
        if (checkUpdating && updating) {
            return;
        }
        updating = true;
        Stopwatch updateFetcher = new Stopwatch();
        updateFetcher.start();
        try {
            // On EncodingException the previously stored address is kept.
            ipAddress = ErrorLogger.fetchIpAddress();
        } catch (EncodingException e) {
            log.error("ERROR:", e);
        }
        updating = false;
        log.debug("TIMINGLOGS updateIPaddress: " +updateFetcher.getElapsed());
    }
    

    /**
     * If no usable address is stored, fetch one now and set up a regular refresh
     */
    public static void scheduleIpRefresh() {
        // Refresh is set up only when the stored address is not usable. The timer runs every
        // 1,800,000 ms (30 minutes), with its first run after 30 minutes. Each such call creates
        // another Timer.
        if (!ErrorLogger.isUsableIp(getIpAddress())) {
            updateIpAddress(true);
            refreshTimer = new Timer();
            refreshTimer.scheduleAtFixedRate(new IpRefreshTask(), 1800000L,
                    1800000L);
        }
    }

    public static String getIpAddress() {
        
        return ipAddress;
    }
}
