/*
 * Runs one ad request on whatever thread executes it. run hands the request to the loader's
 * onRequest, and a HighlanderException is logged instead of thrown, so it never reaches the
 * executing thread; other exceptions still propagate.
 */
package com.welrenex;

public class AdLoadRunnable2 implements Runnable {

	public final HighlanderProvider owner;
	public final AbstractParamsAd loader;
	public final AdDisplay request;

	public AdLoadRunnable2(HighlanderProvider h, AbstractParamsAd a, AdDisplay r) {
		owner = h;
		loader = a;
		this.request = r;
	}

	@Override
	public void run() {
		try {

			loader.onRequest(request);
		} catch (HighlanderException e) {
			HighlanderProvider.getLog().error("ERROR creating ad ", e);
		}

	}

}
