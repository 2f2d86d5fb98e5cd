/*
 * Lifecycle callbacks that react only to the ad being shown, by posting a ShowNotifyTask to the
 * handler of the device info found through host.owner.task.
 */
package com.welrenex;

public class ListenerBridge implements LifecycleCallbacks {
	public final FlurryNativeListener host;

	public ListenerBridge(FlurryNativeListener host) {
		super();
		this.host = host;
	}

	@Override
	public void onShown() {
		ZplayAdProvider2.getDeviceInfo(host.owner.task).getHandler().post(new ShowNotifyTask(this));
	}

	@Override
	public void onHidden() {

	}

}
