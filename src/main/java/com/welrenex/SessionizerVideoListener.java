package com.welrenex;

/**
 * Session listener that turns video start, completion, click and dismissal events into tasks on
 * the shared thread pool executor. Start, completion and dismissal are each forwarded at most once
 * per listener, guarded by flags, while clicks are forwarded on every call.
 */
public class SessionizerVideoListener implements IronSourceVideoAd.Session {
  public final AdPresenter session;
  public boolean dismissed;
  public boolean videoCompleted;
  public boolean videoStarted;

  public SessionizerVideoListener(AdPresenter session) {
    this.session = session;
    videoCompleted = false;
  }

  @Override
  public void videoCompleted(boolean completed) {
    AdEventDispatcher.getLogger().debug("sessionizer video complete 1");
    // Only the first call's completed value is forwarded; a later call, even with a different
    // value, only logs.
    if (!videoCompleted) {
      videoCompleted = true;
      ThreadPools.getInstance().getExecutor().execute(new VideoCompleteTask3(this, completed));
    }
  }

  @Override
  public void adClicked() {
    // Clicks have no guard, so each call queues another notifier.
    ThreadPools.getInstance().getExecutor().execute(new DelayedAdClickNotifier(this));
  }

  @Override
  public void adDismissed() {
    AdEventDispatcher.getLogger().debug("sessionizer dismissed");
    if (!dismissed) {
      dismissed = true;
      ThreadPools.getInstance().getExecutor().execute(new DismissCallbackRunnable(this));
    }
  }
  
  @Override
  public void videoStarted() {
    AdEventDispatcher.getLogger().debug("sessionizer video started 1");
    if (!videoStarted) {
      videoStarted = true;
      ThreadPools.getInstance().getExecutor().execute(new SessionVideoStartTask(this));
    }
  }
}
