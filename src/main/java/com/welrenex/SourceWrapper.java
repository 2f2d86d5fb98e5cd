/*
 * Ad handle that carries only a reference to its HyperMx adapter.
 */
package com.welrenex;

public class SourceWrapper implements AdHandle {
	
	public final HyperMxAdapter source;

	public SourceWrapper(HyperMxAdapter source) {
		this.source = source;
	}

}
