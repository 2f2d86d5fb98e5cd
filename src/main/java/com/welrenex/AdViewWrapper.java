package com.welrenex;

import android.view.View;

/**
 * An Android view that shows an ad, with the device it shows on.
 */
public class AdViewWrapper implements AdViewHolder<View> {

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
