/*
 * Converts values with converter.convert on put and back with convertBack on get. contains, clear
 * and remove pass their keys unchanged to the wrapped cache.
 */
package com.welrenex;

/**
 * a @see MutableCache that will take any cache and convert its objects from one type to another
 */
public class ValueConvertingCache<Key, Value, OldValue> implements MutableCache<Key, Value> {

	public static final Logger2 logger = LoggerFactory.getLogger(ValueConvertingCache.class);

	public final MutableCache<Key, OldValue> delegate;
	public final Converter<Value, OldValue> converter;

	public ValueConvertingCache(final MutableCache<Key, OldValue> cache, final Converter<Value, OldValue> fmc) {
		// Both arguments are checked at construction, converter first, so a null fails immediately
		// rather than on first use.
		if (fmc == null) throw new NullPointerException("<ValueConvertingCache><1>, converter must not be null");
		if (cache == null) throw new NullPointerException("<ValueConvertingCache><2>, Internal must not be null");
		converter = fmc;
		delegate = cache;
	}

	@Override
	public boolean contains(final Key k) throws EncodingException {
		return delegate.contains(k);
	}

	@Override
	public void clear() throws EncodingException {
		delegate.clear();
	}

	@Override
	public Value get(final Key st) throws EncodingException {
		final OldValue got = delegate.get(st);
		// A missing entry returns null without calling convertBack, so the converter never sees
		// null on reads.
		if (got == null) {
            return null;
        }
		return converter.convertBack(got);
	}

	@Override
	public void put(final Key k, final Value tc) throws EncodingException {
		delegate.put(k, converter.convert(tc));
	}

	@Override
	public void remove(final Key key) throws EncodingException {
		delegate.remove(key);
	}
}
