/*
 * Builds a Mintegral banner layout and asks Mintegral for one native campaign to fill it. run
 * makes a RelativeLayout root holding one row of icon, title, description and call-to-action
 * views, each tagged with its mintegral_banner id. It then creates a native handler for adUnitId
 * and starts the load. The listener it registers gets this task, the root, the handler and its own
 * copy of params, and reports the outcome to adQueue.
 */
package com.welrenex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mintegral.msdk.out.MtgNativeHandler;
import com.welrenex.android_lib.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one Mintegral campaign for a banner into a layout of the mintegral_banner views; its
 * listener pushes the loaded banner or a failure marker to adQueue.
 */
public class AdRequestTask implements Runnable {

	public final MintegralAdapter adapter;
	public final Activity activity;
	public final String adUnitId;
	public final Map<String, String> params;
	public final ResultValueHolder adQueue;

	public AdRequestTask(MintegralAdapter adapter, Activity activity, String adUnitId, Map<String, String> params,
			ResultValueHolder adQueue) {
		this.adapter = adapter;
		this.activity = activity;
		this.adUnitId = adUnitId;
		this.params = params;
		this.adQueue = adQueue;
	}

	@Override
	public void run() {
		RelativeLayout root = new RelativeLayout(activity);
		root.setId(R.id.mintegral_banner_rl_root);
		LinearLayout row = new LinearLayout(activity);
		add(row, new ImageView(activity), R.id.mintegral_banner_iv_icon);
		add(row, new TextView(activity), R.id.mintegral_banner_tv_title);
		add(row, new TextView(activity), R.id.mintegral_banner_tv_app_desc);
		add(row, new TextView(activity), R.id.mintegral_banner_tv_cta);
		root.addView(row);

		// The properties map comes from Mintegral for this unit id and is changed in place before
		// the handler is built.
		Map<String, Object> properties = MtgNativeHandler.getNativeProperties(adUnitId);
		// ad_num 1 limits each load to a single campaign, matching the one banner layout built
		// above.
		properties.put("ad_num", 1);
		MtgNativeHandler handler = new MtgNativeHandler(properties, activity);
		// params is copied into a new HashMap before wrapping, so changes made through the
		// listener's ObservableStringMap do not reach the caller's map.
		handler.setAdListener(new MintegralNativeListener(this, root, handler, new ObservableStringMap(new HashMap<String, String>(params))));
		handler.load();
	}

	/**
	 * Each view gets its id before it is added, so it already carries its mintegral_banner id once
	 * it sits under root.
	 */
	static void add(ViewGroup parent, View view, int id) {
		view.setId(id);
		parent.addView(view);
	}
}
