/*
 * Ad handle that only keeps a reference to the TapjoyAdFactory that made it.
 */
package com.welrenex;

public class MrecAdHolder implements AdHandle{

	public final TapjoyAdFactory holder;

	public MrecAdHolder(TapjoyAdFactory holder) {
		this.holder = holder;
	}

}
