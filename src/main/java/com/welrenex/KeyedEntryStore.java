/*
 * Stores sets of key/value entries under integer ids. putEntries takes an event id and returns an
 * int, while get and remove take an id.
 */
package com.welrenex;

import java.util.Map;
import java.util.Set;

public interface KeyedEntryStore<Key, Value> {

	int putEntries(int eventId, Set<Map.Entry<Key, Value>> entries) throws StoreException;

	Set<Map.Entry<Key, Value>> getEntries(int id) throws StoreException;

	void removeEntries(int id) throws StoreException;

	void clear();

}
