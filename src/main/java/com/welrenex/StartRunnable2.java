package com.welrenex;

/**
 * Starts a native ad load on the session when run.
 */
public class StartRunnable2 implements Runnable {
	
	public final AppLovinAdSession host;
	

	public StartRunnable2(AppLovinAdSession host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.loadNativeAd(1);
	}

}
