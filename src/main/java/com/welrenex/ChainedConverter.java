/*
 * Composes two converters. convert turns Key into OldVal with the first converter and then into
 * NewVal with the second. convertBack runs them in the reverse order, and an EncodingException
 * from either one propagates.
 */
package com.welrenex;

public class ChainedConverter<Key, NewVal, OldVal> implements Converter<Key, NewVal> {
	public final Converter<Key, OldVal> firstConverter;
	public final Converter<OldVal, NewVal> secondConverter;

	public ChainedConverter(final Converter<Key, OldVal> first, final Converter<OldVal, NewVal> second) {
		firstConverter = first;
		secondConverter = second;
	}

	@Override
	public Key convertBack(final NewVal fromVal) throws EncodingException {
		// The second converter is undone first because its input type, OldVal, is the first
		// converter's output.
		return firstConverter.convertBack(secondConverter.convertBack(fromVal));
	}

	@Override
	public NewVal convert(final Key val) throws EncodingException {
		return secondConverter.convert(firstConverter.convert(val));
	}
}
