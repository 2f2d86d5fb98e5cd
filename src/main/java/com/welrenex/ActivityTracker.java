package com.welrenex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hands the app's activity in front to every network module: the engine registers it with the
 * app, so each activity that comes to the front is handed over.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

	public static void handOff(Activity activity) {
		AdManagerImpl.attachActivity(activity);
		AdProviderFactory.passActivity(activity);
		HighlanderProviderFactory.notifyActivity(activity);
		AdProviderFactory2.onActivityChanged(activity);
		AdManagerHolder.handleActivity(activity);
		AdManagerImpl2.attachToActivity(activity);
		AdSdkFacade.attachActivity(activity);
		AdMobProvider.setCurrentActivity(activity);
		MoPubAdProvider.setCurrentActivity(activity);
		AppLovinLogs.setActivity(activity);
		ChartboostAdFactory.setActivity(activity);
		ZplayAdProvider2.setActivity(activity);
		MintegralAdapter.updateActivity(activity);
		VungleAdFactory.setActivity(activity);
		UnityAdLoader.onActivityChanged(activity);
		OguryAdProvider.updateActivity(activity);
		TapjoyAdFactory.setActivity(activity);
		StartAppAdLoader.setActivity(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		handOff(activity);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
