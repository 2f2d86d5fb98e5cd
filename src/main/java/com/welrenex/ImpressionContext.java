package com.welrenex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Lets a tracker fire only while the device has a network connection.
 */
public class ImpressionContext implements Callback2<Boolean, Void> {
	public final Context context;

	public ImpressionContext(Context context) {
		this.context = context;
	}

	@Override
	public Boolean call(Void input) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
