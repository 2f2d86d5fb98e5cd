package com.welrenex;

public class ImpressionNotifier implements Runnable {
	
	
	public final ImpressionHolder holder;
	
	public ImpressionNotifier(final ImpressionHolder holderIn) {
		holder=holderIn;
	}

	@Override
	public void run() {
		// The listener is optional. Without one, the impression is dropped.
		if(holder.listener != null){
			holder.listener.adImpression();
		}
	}

}
