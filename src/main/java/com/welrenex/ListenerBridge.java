package com.welrenex;

public class ListenerBridge implements LifecycleCallbacks {
	public final FlurryNativeListener host;

	public ListenerBridge(FlurryNativeListener host) {
		super();
		this.host = host;
	}

	@Override
	public void onShown() {
		// Posts the shown notification to the provider's handler. Hiding does nothing.
		AdProviderContext.getHost(host.owner.provider).getHandler().post(new ShowNotifyTask(this));
	}

	@Override
	public void onHidden() {

	}

}
