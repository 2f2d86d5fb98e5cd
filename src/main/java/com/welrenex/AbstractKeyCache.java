/*
 * Derives contains from get: a key counts as present exactly when get returns a non-null value.
 */
package com.welrenex;

public abstract class AbstractKeyCache<TKey, TValue> implements KeyedCache<TKey, TValue> {

    @Override
    public boolean contains(TKey input) throws EncodingException {
        return get(input) != null;
    }
}
