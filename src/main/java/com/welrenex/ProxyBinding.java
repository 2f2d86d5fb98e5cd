/*
 * AdHandle that adds no behaviour and keeps a reference to its ZplayAdProvider2 handler.
 */
package com.welrenex;

public class ProxyBinding implements AdHandle {
	public final ZplayAdProvider2 handler;
	
	public ProxyBinding(final ZplayAdProvider2 handler) {
		this.handler = handler;
	}
	
	
}
