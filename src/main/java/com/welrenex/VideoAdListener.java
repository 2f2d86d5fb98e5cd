package com.welrenex;

/**
 * Each event is forwarded at most once per listener; the flags drop repeats.
 */
public class VideoAdListener implements HyperMxVideoAd.AdSessionListener {

	public boolean completed;
	public final AdHolder host;
	public boolean started;
	public boolean dismissed;
	
	public VideoAdListener(AdHolder v) {
		
		host = v;
		completed=false;
	}

	@Override
	public void onAdResult(boolean complete) {
		HyperMxAdProvider.getLogger().debug("HYPERMX videoAdComplete");
		if(completed){
			return;
		}
		completed = true;
		// Only the first result's complete flag is passed on.
		HyperMxAdProvider.getExecutor(host.provider).execute(new VideoEndRunnable(this, complete));
	}

	@Override
	public void adDismissed() {
		HyperMxAdProvider.getLogger().debug("HYPERMX adDismissed");
		if(dismissed){
			return;
		}
		dismissed = true;
		HyperMxAdProvider.getExecutor(host.provider).execute(new DismissRunnable(this));
	}

	@Override
	public void onAdReady() {
		HyperMxAdProvider.getLogger().debug("HYPERMX videoAdStarted");
		if(started){
			return;
		}
		started = true;
		HyperMxAdProvider.getExecutor(host.provider).execute(new VideoStartRunnable3(this));
	}

}
