/*
 * Runs one ad load attempt from a list of per-attempt delays in seconds, consuming the list from
 * the front. It waits for SDK initialisation, stores an empty result if the SDK is offline, sleeps
 * for the delay and then asks AdLoader2 to load. A result that is neither a loaded ad nor terminal
 * starts the next attempt with the shortened list. When the delays run out, the SDK is offline or
 * a result is final, the result is stored on the owner under the owner's lock and a follow-up
 * runnable is run on the owner's executor.
 */
package com.welrenex;

import com.welrenex.engine.CoreValues;
import com.welrenex.engine.loader.LoadedAd;

import java.util.List;

public class LoadAttemptRunnable implements Runnable {

	public final AdLoader2 owner;
	/**
	 * A raw list of Integer delays in seconds. It is the caller's own list, and remove(0) shortens
	 * it in place.
	 */
	public final List attempts;
	public final AdLoader2.LoadCallback callback;

	public LoadAttemptRunnable(AdLoader2 adLoader2, List loadDelays, AdLoader2.LoadCallback tmp) {
		owner = adLoader2;
		attempts = loadDelays;
		callback = tmp;
	}

	@Override
	public void run() {
		// With no delays left, an empty adapter is stored and StartRunnable runs instead of a
		// load.
		if (attempts.size() <= 0) {
			DefaultAdapterBase empty = new DefaultAdapterBase();
			synchronized (owner) {
				AdLoader2.setLoadedAd(owner, empty);
			}
			AdLoader2.getExecutor(owner).execute(new StartRunnable(this));
			return;
		}

		// For example, [0, 5, 10] becomes [5, 10] with waitfor 0, so the next retry waits 5
		// seconds.
		int waitfor = (Integer) attempts.remove(0);
		try {
			new Stopwatch().start();
			// wait for SDK init, if needed
			while (!AdLoader2.getCallback(owner).isInitialized()) {
				// Polls every 100 ms, with no upper bound, until the callback reports
				// initialisation.
				Thread.sleep(100);
			}
			// If the SDK was offline during initialization, return none filled
			// adapter
			if (!AdLoader2.getCallback(owner).isOnline()) {
				AdLoader2.getDispatcher(owner).dispatchEmpty();
				DefaultAdapterBase empty = new DefaultAdapterBase();
				synchronized (owner) {
					AdLoader2.setLoadedAd(owner, empty);
				}
				AdLoader2.getExecutor(owner).execute(new ViewRefreshRunnable(this));
				return;

			}
			if (waitfor > 0) {
				// The delay is in seconds, so a value of 3 sleeps for 3000 ms.
				Thread.sleep(waitfor * 1000);
			}

			AdLoader2.getRequestContext(owner).start();
			AdResult adLoadedTemp = AdLoader2.attemptLoad(owner);
			AdLoader2.getLogger().debug("loadAttempt " + adLoadedTemp);
			// Any other result type counts as a failed attempt and recurses through startLoad with
			// the remaining delays.
			if (!(adLoadedTemp instanceof LoadedAd) && !(adLoadedTemp instanceof TerminalResult)) {
				AdLoader2.startLoad(owner, attempts, callback);
			} else {
				if (adLoadedTemp instanceof LoadedAd) {
					LoadedAd tmp7 = ((LoadedAd) adLoadedTemp);
					AdConfig2 ct = tmp7.getTerminationType();

					// Only expiring ads schedule an expiry; a refresh interval of 30 gives an
					// offset of 30000.
					if (tmp7.getRefreshedAd().expires()) {
						long offset = ct.getRefreshInterval() * 1000;
						AdLoader2.startExpiry(owner, offset, callback);
					}
					AdLoader2.getDispatcher(owner).onAdLoaded(new AdLoadEvent(tmp7.getTerminationType(), tmp7.getAdType(), CoreValues.getPI(), CoreValues.getCV()));
				}
				// Stored under the owner's lock, the same lock the empty-result paths use.
				synchronized (owner) {
					AdLoader2.setLoadedAd(owner, adLoadedTemp);
				}
				AdLoader2.getExecutor(owner).execute(new LoadedRunnable(this));
			}

		} catch (InterruptedException e) {

			// An interrupt during any sleep ends the attempt after logging, with no result stored
			// and no follow-up run.
			AdLoader2.getLogger().error("ERROR:", e);
		}

	}

}
