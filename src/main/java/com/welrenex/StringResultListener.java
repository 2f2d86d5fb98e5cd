/*
 * Callback that receives three strings: a start state, an end state and a custom state.
 */
package com.welrenex;

public interface StringResultListener {

	void onResult(String startState, String endState, String customState);
}
