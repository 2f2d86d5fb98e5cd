package com.welrenex;

public class UnityAdHandle implements AdHandle {

	public final UnityAdLoader host;

	public UnityAdHandle(UnityAdLoader unityAdLoader) {
		super();
		// Keeps only a reference to the loader it was made for.
		this.host = unityAdLoader;
	}

}
