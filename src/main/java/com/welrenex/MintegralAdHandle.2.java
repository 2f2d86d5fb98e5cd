package com.welrenex;

/**
 * AdHandle that only keeps a reference to its adapter and adds no behavior.
 */
public class MintegralAdHandle implements AdHandle {

	public final MintegralAdapter target;

	public MintegralAdHandle(MintegralAdapter target) {
		this.target = target;
	}

}
