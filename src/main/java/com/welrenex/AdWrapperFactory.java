/*
 * Holds a NativeAdListener as an AdHandle and defines no behaviour of its own.
 */
package com.welrenex;

public class AdWrapperFactory implements AdHandle {

	public final NativeAdListener wrapped;
	
	public AdWrapperFactory(final NativeAdListener wrapped){
		this.wrapped = wrapped;
	}
}
