/*
 * Ad handle that only keeps a reference to the VungleAdFactory that made it.
 */
package com.welrenex;

public class StaticAdHolder implements AdHandle{

	public final VungleAdFactory holder;

	public StaticAdHolder(VungleAdFactory holder) {
		this.holder = holder;
	}

}
