/*
 * An AdHandle that only holds the UnityAdLoader it was built with.
 */
package com.welrenex;

public class DelegatingCallbackD implements AdHandle {

	public final UnityAdLoader delegate;

	public DelegatingCallbackD(UnityAdLoader unityAdLoader) {
		this.delegate = unityAdLoader;
	}

}
