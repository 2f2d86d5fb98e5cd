package com.welrenex;

import com.welrenex.ads.mediation.adapter.WelreNexAdapter;

public class NoopAdapterTask implements Runnable {

	public final WelreNexAdapter adapter;

	public NoopAdapterTask(WelreNexAdapter i) {
		adapter = i;
	}

	@Override
	public void run() {
		// Intentionally does nothing.
	}

}
