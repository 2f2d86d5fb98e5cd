/*
 * Ad handle that only keeps a reference to the Smaato provider it was given.
 */
package com.welrenex;

public class SmaatoAdHandle implements AdHandle {
   public final SmaatoAdProvider delegate;
	public SmaatoAdHandle(SmaatoAdProvider owner) {
		this.delegate=owner;
	}

}
