package com.welrenex;

/** A presenter that does nothing and never reports a loaded ad. */
public final class NoOpAdHandler implements AdPresenter2 {

	@Override
	public void presentIfLoaded(AdSlot host) {
	    
	}
	
	@Override
    public void detached() {
    }

    @Override
    public void attached() {
    }

    @Override
	public void loadAd(AdSlot host) {
	}
	
	@Override
	public void cancel(AdSlot host) {
	}

    @Override
    public boolean isAdLoaded(AdSlot config) {
        // Always false, so callers never see an ad through this handler.
        return false;
    }
}
