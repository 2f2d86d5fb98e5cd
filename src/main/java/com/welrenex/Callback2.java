package com.welrenex;

/**
 * A one-method callback: takes an input of type A and answers with R (often Void).
 */
public interface Callback2<R, A> {

	R call(A input);
}
