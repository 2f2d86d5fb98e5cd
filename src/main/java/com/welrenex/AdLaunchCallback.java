/*
 * Decides whether a launch goes on, based on an activity check result: INSPECT or DEFINITELY
 * dispatches the pending check for the request's launch, and any other result cancels that launch.
 */
package com.welrenex;

public class AdLaunchCallback implements Callback2<Void, ActivityMonitor.CheckResult> {
	
	public final LaunchDecisionCallback owner;

	public AdLaunchCallback(final LaunchDecisionCallback owner) {
		this.owner = owner;
	}

	@Override
	public Void call(final ActivityMonitor.CheckResult data) {
		// Any other value, null included, falls to the else branch and cancels the launch.
		if(data == ActivityMonitor.CheckResult.INSPECT || data == ActivityMonitor.CheckResult.DEFINITELY) {
		    ActivityMonitor.getLogger().debug("doing launch at 1 " + owner.request.launch.listener.getId() + " " + System.currentTimeMillis());
		    ActivityMonitor.dispatchCheck(owner.request.launch.owner, owner.request.launch.callback);
		} else {
			ActivityMonitor.getListener(owner.request.launch.owner).cancel();
	        return null;
		}
		
		return null;
	}          
}
