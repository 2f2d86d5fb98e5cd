package com.welrenex;

/**
 * The SDK's view of one placement key: its state, and the start of its first config fetch.
 */
public interface AdClient {

	PropertyStore.Holder getState();

	void initialize();
}
