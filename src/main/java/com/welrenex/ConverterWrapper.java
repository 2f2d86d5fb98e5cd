package com.welrenex;

/**
 * Passes null through both ways and hands every other value to the wrapped converter.
 */
public class ConverterWrapper<A, B> implements Converter<A, B> {

	public final Converter<A, B> inner;

	public ConverterWrapper(Converter<A, B> inner) {
		this.inner = inner;
	}

	@Override
	public B convert(A value) throws EncodingException {
		return value == null ? null : inner.convert(value);
	}

	@Override
	public A convertBack(B value) throws EncodingException {
		return value == null ? null : inner.convertBack(value);
	}
}
