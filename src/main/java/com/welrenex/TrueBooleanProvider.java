/*
 * Result sink whose getValue always returns true and whose push discards every value.
 */
package com.welrenex;

public class TrueBooleanProvider implements ResultSink<Boolean> {

	@Override
	public Boolean getValue() throws EncodingException {
		return true;
	}

	@Override
	public void push(Boolean t) throws EncodingException {
		
	}

}
