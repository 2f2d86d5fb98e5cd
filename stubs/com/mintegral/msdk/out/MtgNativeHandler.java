// Stand-in for Mintegral's native handler: loads placeholder campaigns on the main looper and
// reports clicks on the views registered for them.
package com.mintegral.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MtgNativeHandler {

	private final Map<String, Object> properties;
	private NativeListener.NativeAdListener listener;

	public MtgNativeHandler(Map<String, Object> properties, Context context) {
		this.properties = properties;
	}

	public static Map<String, Object> getNativeProperties(String unitId) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("unit_id", unitId);
		return properties;
	}

	public void setAdListener(NativeListener.NativeAdListener listener) {
		this.listener = listener;
	}

	/**
	 * The tracking listener is dropped, so its loading, redirection and download callbacks never
	 * fire in this stub.
	 */
	public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
	}

	public void load() {
		final Object unitId = properties.get("unit_id");
		final Object count = properties.get("ad_num");
		Placeholder.MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (unitId == null || "".equals(unitId)) {
					listener.onAdLoadError("no unit id");
					return;
				}
				List<Campaign> campaigns = new ArrayList<Campaign>();
				for (int i = 0; i < (count instanceof Integer ? (Integer) count : 1); i++) {
					campaigns.add(new Campaign(unitId.toString()));
				}
				listener.onAdLoaded(campaigns, 1);
			}
		});
	}

	public void registerView(View view, final Campaign campaign) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClick(campaign);
			}
		});
	}
}
