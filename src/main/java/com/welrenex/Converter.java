package com.welrenex;

/**
 * Converts values of type A to B and back.
 */
public interface Converter<A, B> {

	B convert(A value) throws EncodingException;

	A convertBack(B value) throws EncodingException;
}
