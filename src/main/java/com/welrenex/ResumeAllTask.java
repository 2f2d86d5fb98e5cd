package com.welrenex;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ResumeAllTask implements Runnable {
	
	public final DelayedExecutionTask holder;

	public ResumeAllTask(DelayedExecutionTask delayedExecutionTask) {
		this.holder = delayedExecutionTask;
	}

	@Override
	public void run() {
		Map<String, WeakReference<AdClickRunnable3>> clicks;
    synchronized (AdClientManager.getCache()) {
      clicks = new HashMap<String, WeakReference<AdClickRunnable3>>(AdClientManager.getCache());
    }
    for (WeakReference<AdClickRunnable3> rc : clicks.values()) {
      AdClickRunnable3 ac = rc.get();
      if (ac != null) {
        ac.resume();
      }
    }
	}
}
