package com.welrenex;

/**
 * A medium rectangle request's state as its native listener reads it: the task that loads it.
 */
public abstract class InMobiRequestState {

	public final MainThreadPoster2 loader;

	protected InMobiRequestState(MainThreadPoster2 loader) {
		this.loader = loader;
	}
}
