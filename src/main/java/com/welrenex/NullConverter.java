/*
 * Converter that maps any input to 0 and any integer back to null, so the value is lost both ways.
 */
package com.welrenex;

public class NullConverter implements Converter<Object, Integer>{

	@Override
	public Integer convert(Object arg) throws EncodingException {
		return 0;
	}

	public Object wrapValue(Integer val) throws EncodingException {
		return null;
	}

	@Override
	public Object convertBack(Integer arg) throws EncodingException {
		return wrapValue((Integer)arg);
	}

}
