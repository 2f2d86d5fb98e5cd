/*
 * An action with no arguments and no result, run later by whoever holds it.
 */
package com.welrenex;

public interface PendingAction {

	void perform();
}
