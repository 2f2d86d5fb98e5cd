/*
 * Turns HyperMX session events into runnables on the host's router executor. Each kind of event is
 * handled at most once: the completed, dismissed and started flags drop repeats of the same event.
 */
package com.welrenex;

public class VideoAdListener implements HyperMxVideoAd.AdSessionListener {

	public boolean completed;
	public final AdPresenter host;
	public boolean started;
	public boolean dismissed;
	
	public VideoAdListener(AdPresenter v) {
		
		host = v;
		completed=false;
	}

	@Override
	public void onAdResult(boolean complete) {
		HyperMxAdapter.getLogger().debug("HYPERMX videoAdComplete");
		if(completed){
			return;
		}
		completed = true;
		// The completion flag from the SDK is passed to VideoEndRunnable unchanged.
		AdCallbackRouter.getExecutor(host.owner).execute(new VideoEndRunnable(this, complete));
	}

	@Override
	public void adDismissed() {
		HyperMxAdapter.getLogger().debug("HYPERMX adDismissed");
		if(dismissed){
			return;
		}
		dismissed = true;
		AdCallbackRouter.getExecutor(host.owner).execute(new DismissRunnable2(this));
	}

	@Override
	public void onAdReady() {
		// onAdReady counts as the video starting.
		HyperMxAdapter.getLogger().debug("HYPERMX videoAdStarted");
		if(started){
			return;
		}
		started = true;
		AdCallbackRouter.getExecutor(host.owner).execute(new VideoStartRunnable3(this));
	}

}
