package com.welrenex;

import android.view.View;

/**
 * Wraps one Android view as an ad view.
 */
public class AdViewWrapper implements AdViewHolder {

	public final DeviceInfo deviceInfo;
	public final View view;

	public AdViewWrapper(DeviceInfo deviceInfo, View view) {
		this.deviceInfo = deviceInfo;
		this.view = view;
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public AdView2 copy() {
		return new AdViewWrapper(deviceInfo, view);
	}
}
