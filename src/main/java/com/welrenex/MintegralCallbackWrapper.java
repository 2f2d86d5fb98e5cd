package com.welrenex;

/**
 * Only holds the adapter it was built with; adds no behaviour.
 */
public class MintegralCallbackWrapper implements AdHandle {

	public final MintegralAdapter context;

    public MintegralCallbackWrapper(MintegralAdapter contextToWrap) {
		context = contextToWrap;
		
	}

	
	
}
