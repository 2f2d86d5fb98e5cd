/*
 * Runnable that logs, then asks RenderHost to show the object held in the owning ShownRunner's
 * owner field.
 */
package com.welrenex;

public class ShownStateRunner implements Runnable{
	

	public ShownStateRunner(ShownRunner shownrunner) {
		this.owner=shownrunner;
	}

	public final ShownRunner owner;

	@Override
	public void run() {

		RenderHost.getLogger().info("shown runner running main");
		RenderHost.show(owner.owner);
	}

}
