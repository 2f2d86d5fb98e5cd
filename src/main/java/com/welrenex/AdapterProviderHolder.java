/*
 * Ad handle that only keeps a reference to its StartApp loader.
 */
package com.welrenex;

public class AdapterProviderHolder implements AdHandle {
	public final StartAppAdLoader host;

	public AdapterProviderHolder(StartAppAdLoader host) {
		this.host = host;
	}
}
