/*
 * Two callbacks, one for when something is shown and one for when it is hidden.
 */
package com.welrenex;

public interface LifecycleCallbacks {
	
	void onShown();

	void onHidden();

}
