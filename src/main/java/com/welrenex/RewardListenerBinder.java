/*
 * Holds an AdColony ad together with device info, an event listener and an executor, and registers
 * the AdColony listeners built from it.
 */
package com.welrenex;

import com.adcolony.sdk.AdColony;
import com.welrenex.android.AdEventsListener;

import java.util.concurrent.ExecutorService;

public class RewardListenerBinder {

	public final AdColonyAd host;
	public static final Logger2 logger = LoggerFactory.getLogger(RewardListenerBinder.class);
	public final DeviceInfo adConfig;
	public final AdEventsListener listener;
	public final ExecutorService executor;

	public RewardListenerBinder(AdColonyAd host, final DeviceInfo adConfig, final AdEventsListener listener,
			final ExecutorService executor) {
		super();
		this.executor = executor;
		this.host = host;
		this.adConfig = adConfig;
		this.listener = listener;
	}

	public void registerListeners() {
		try {
			// The ad's event listener and the global AdColony reward listener both receive this
			// binder, whose static getters expose the listener and executor.
			host.getAd().setListener(new AdColonyEventListener(this));
			AdColony.setRewardListener(new AdColonyRewardHandler(this));
		} catch (final Exception e) {
			// A failure in either registration is logged and not rethrown; if the first one fails,
			// the reward listener is never set.
			logger.error("ERROR", e);
		}

	}

	public static AdEventsListener getListener(RewardListenerBinder b) {
		return b.listener;
	}

	public static ExecutorService getExecutor(RewardListenerBinder b) {
		return b.executor;
	}

	public static Logger2 getLogger() {
		return logger;
	}
}
