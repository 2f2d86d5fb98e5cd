package com.welrenex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welrenex.android.postitial.WelreNexPostitial;

import java.lang.ref.WeakReference;

/**
 * Watches the app's activities for a postitial, which shows once the user has left the app.
 */
public class ArchTrigger extends PendingIdRegistry implements Application.ActivityLifecycleCallbacks {
	public static final Logger2 logger = LoggerFactory.getLogger(ArchTrigger.class);

	public WeakReference<WelreNexPostitial> postitialRef;
	public final AdViewController controller;

	public ArchTrigger(Activity activity, WelreNexPostitial postitial) {
		postitialRef = new WeakReference<WelreNexPostitial>(postitial);
		controller = new AdViewController(activity, new ThreadSafeSetSupplier(this), new ArchTriggerAdapter(this));
		activity.getApplication().registerActivityLifecycleCallbacks(this);
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public static WeakReference<WelreNexPostitial> getPostitialRef(ArchTrigger trigger) {
		return trigger.postitialRef;
	}

	public static void setPostitialRef(ArchTrigger trigger, WeakReference<WelreNexPostitial> ref) {
		trigger.postitialRef = ref;
	}

	/** The app is in front again: the postitial readies its ad for the next exit. */
	public static void triggerDetermining(ArchTrigger trigger) {
		WeakReference<WelreNexPostitial> ref = trigger.postitialRef;
		WelreNexPostitial postitial = ref == null ? null : ref.get();
		if (postitial != null) {
			postitial.load();
		}
	}

	/** The app was left in a way that shows nothing; the postitial waits for the next exit. */
	public static void triggerNoShow(ArchTrigger trigger) {
	}

	public static String idOf(Activity activity) {
		return String.valueOf(System.identityHashCode(activity));
	}

	@Override
	public void onActivityStarted(Activity activity) {
		synchronized (pendingIds) {
			pendingIds.add(idOf(activity));
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		synchronized (pendingIds) {
			pendingIds.remove(idOf(activity));
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		controller.onResume(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		controller.onPause(activity);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
