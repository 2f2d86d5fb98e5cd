package com.welrenex;

/**
 * Holds one value that is pushed in and read back.
 */
public interface ResultSink<T> {

	T getValue() throws EncodingException;

	void push(T value) throws EncodingException;
}
