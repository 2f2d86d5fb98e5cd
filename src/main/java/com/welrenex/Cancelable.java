/*
 * Something that can be stopped through a single cancel call.
 */
package com.welrenex;

public interface Cancelable {

	void cancel();
}
