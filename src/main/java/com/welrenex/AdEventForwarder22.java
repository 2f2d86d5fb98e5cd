/*
 * Forwards session listener callbacks as tasks on the shared ThreadPools executor, and carries the
 * success value into SessionResultTask. Result, dismissal and ready each pass only on their first
 * call, tracked by finished, dismissed and started. Clicks are forwarded on every call.
 */
package com.welrenex;

public class AdEventForwarder22 implements InterstitialAdSession.AdSessionListener{


	public final AdPresenter owner;
	public boolean finished;
	public boolean started;
	public boolean dismissed;
	
	public AdEventForwarder22(AdPresenter owner) {
		this.owner = owner;
		finished = false;
	
	}
	

	@Override
	public void onSessionResult(boolean success) {
		if(finished){
			return;
		}
		finished = true;
		ThreadPools.getInstance().getExecutor().execute(new SessionResultTask(this, success));
	}


	@Override
	public void adClicked() {
		ThreadPools.getInstance().getExecutor().execute(new SessionClickedTask(this));
	}


	@Override
	public void adDismissed() {
		if(dismissed){
			return;
		}
		dismissed = true;
		ThreadPools.getInstance().getExecutor().execute(new SessionDismissedTask(this));
	}


	@Override
	public void onSessionReady() {
		if(started){
			return;
		}
		started = true;
		ThreadPools.getInstance().getExecutor().execute(new SessionReadyTask(this));
	}
	

	
}
