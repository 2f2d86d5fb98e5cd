package com.welrenex;

public class AdEventListener3 implements SessionManager.SessionListener {

	public final AdPresenter owner;
	public boolean completedFlag;
	public boolean impressed;
	public boolean dismissed;

	public AdEventListener3(AdPresenter owner) {
		this.owner = owner;
		this.completedFlag = false;
	}

	@Override
	public void onFinished(boolean completed) {
		
		if (completedFlag){
			return;
		}
		
		completedFlag=true;
		
		java.util.concurrent.Executor pool = ThreadPools.getInstance().getExecutor();
		
		Runnable r = new FinishedTask(this,completed);
		
		pool.execute(r);
		
	}

	@Override
	public void adClicked() {
		java.util.concurrent.Executor pool = ThreadPools.getInstance().getExecutor();
		
		Runnable r = new ClickedTask(this);
		
		pool.execute(r);
	}

	@Override
	public void adDismissed() {
		if (dismissed){
			return;
		}
		dismissed = true;
		
		java.util.concurrent.Executor pool = ThreadPools.getInstance().getExecutor();
		
		Runnable r = new DismissedTask(this);
		
		pool.execute(r);
	}

	@Override
	public void onShown() {
		
		if(impressed){
			return;
		}
		impressed = true;
		
		java.util.concurrent.Executor pool = ThreadPools.getInstance().getExecutor();
		
		Runnable r = new ShownTask(this);
		
		pool.execute(r);
	}

}
