/*
 * Initializes the Flurry SDK once per process from a runnable. A shared ready flag on
 * ZplayAdProvider2 decides whether to run. The agent is built with the provider's context and the
 * API key, then a session is started. A session listener that receives this runnable is attached.
 * Exceptions are logged.
 */
package com.welrenex;

import com.flurry.android.FlurryAgent;

public class FlurryInitRunnable implements Runnable {
	public final ZplayAdProvider2 flurry;
	public final Stopwatch timer;
	public final String apiKey;

	public FlurryInitRunnable(ZplayAdProvider2 flurry, Stopwatch timer, String apiKey) {
		this.flurry = flurry;
		this.timer = timer;
		this.apiKey = apiKey;
	}

	@Override
	public void run() {
		ZplayAdProvider2.getLogger().debug(
				"flurry init 2"
				);
		try {
			if(!ZplayAdProvider2.isSdkReady()){
				ZplayAdProvider2.getLogger().debug(
						"flurry init 3"
				);
				// The flag is set before building. A second run therefore skips initialization,
				// even if this one then throws.
				ZplayAdProvider2.setSdkReady(true);
				FlurryAgent.Builder agent = new FlurryAgent.Builder()
				.withLogEnabled(
						false
				)
				.withCaptureUncaughtExceptions(
					true
				);
				FlurryAgent.addOrigin("Flurry_Mopub_Android", "6.5.0");
				// The listener must be attached before build for the built agent to use it.
				agent.withListener(new FlurrySessionListener(this));
				agent.build(
					ZplayAdProvider2.getContext(flurry),
					apiKey
				);
				// The session is started only after build, using the same context.
				FlurryAgent.onStartSession(ZplayAdProvider2.getContext(flurry));
			}
		} catch (Exception e) {
			ZplayAdProvider2.getLogger().error(
			"ERRRO",
			e
			);
		}
	}
}
