/*
 * Lifecycle callbacks for a render host's web view. On hide it makes the held view current and
 * re-attaches the host's web view. On show it finishes an active session and clears it, runs the
 * optional ON_DISMISSED_JS script, posts ClearWebViewRunnable to the main thread one second later
 * and fires the tracker's close URLs after the listener fills their placeholders.
 */
package com.welrenex;

import android.os.Looper;
import android.view.View;

public class RenderEngineListener implements LifecycleCallbacks {

	public final RenderHost host;
	public final ValueHolder<View> holder;
	
	public RenderEngineListener(RenderHost renderHost, ValueHolder<View> valueHolder) {
		this.host = renderHost;
		this.holder = valueHolder;
	}

	@Override
	public void onHidden() {
		RenderHost.setCurrentView(holder.getValue());
		RenderHost.attachWebView(RenderHost.getWebView(host));
	}

	@Override
	public void onShown() {
		RenderHost.getLogger().d("onDismissed url render engine");
		if (RenderHost.isSessionActive(host)) {
			RenderHost.getActivity(host).finish();
			RenderHost.setAdSession(host, null);
		}
		String js = host.getConfig().get("ON_DISMISSED_JS");
		if (js!=null) {
			JavascriptInjector.inject(js, RenderHost.getWebView(host));
		}
		new SafeHandler(Looper.getMainLooper()).postDelayed(new ClearWebViewRunnable(this), 1000);
		TrackingClient.trackAll(new ImpressionContext(RenderHost.getContext(host)), RenderHost.getAdListener(host).replaceAllPlaceholders(RenderHost.getTracker(host).getCloseUrls()));
	}

}
