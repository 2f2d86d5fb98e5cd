package com.welrenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ExecutorService;

/**
 * Resumes the manager when the device is connected again and shuts it down while it is offline.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

	public final AdClientManager manager;

	public ConnectivityReceiver(AdClientManager manager, ExecutorService executor) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network != null && network.isConnected()) {
			AdClientManager.setResumeRequested(manager, true);
			manager.resume();
		} else {
			manager.shutdownAsync(null);
		}
	}
}
