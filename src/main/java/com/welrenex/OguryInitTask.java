package com.welrenex;

import io.presage.Presage;

/**
 * Starts the Ogury SDK with the config's API key.
 */
public class OguryInitTask implements Runnable {

	public final OguryAdProvider owner;
	public final String apiKey;

	public OguryInitTask(OguryAdProvider owner, String apiKey) {
		this.owner = owner;
		this.apiKey = apiKey;
	}

	@Override
	public void run() {
		Presage.getInstance().start(apiKey, owner.context);
	}
}
