package com.welrenex;

public class InMobiAdHandle implements AdHandle {

	public final InMobiAdProvider host;

	public InMobiAdHandle(InMobiAdProvider inMobiAdProvider) {
		super();
		// Keeps only a reference to the provider it was made for.
		this.host = inMobiAdProvider;
	}

}
