/*
 * Ad handle that carries only a reference to its MoPub provider.
 */
package com.welrenex;

public class ListenerHolder3 implements AdHandle {
	
	public final MoPubAdProvider listener;

	public ListenerHolder3(MoPubAdProvider listener) {
		this.listener = listener;
	}

}
