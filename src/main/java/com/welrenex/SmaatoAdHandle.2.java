package com.welrenex;

/**
 * Holds only its provider and has no behaviour of its own.
 */
public class SmaatoAdHandle implements AdHandle{

	public final SmaatoAdProvider owner;

	public SmaatoAdHandle(SmaatoAdProvider smaatoAdProvider) {
		owner=smaatoAdProvider;
	}

}
