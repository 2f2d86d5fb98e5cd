/*
 * AdHandle that only keeps a reference to a provider object.
 */
package com.welrenex;

public class ComponentHolder implements AdHandle {
	
	public final MobfoxAdProvider wrapped;

	public ComponentHolder(MobfoxAdProvider pausable) {
		wrapped=pausable;
	}
	
}
