// Stand-in for the HyprMX SDK: the SDK's interface and its initialization listener.
package com.hyprmx.android.sdk.core;

public interface HyprMXIf {

	interface HyprMXInitializationListener {
		void initializationComplete();

		void initializationFailed();
	}
}
