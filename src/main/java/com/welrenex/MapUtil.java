package com.welrenex;

import java.util.HashMap;
import java.util.Map;

public class MapUtil {

	/**
	 * create a copy of a map
	 */
	public static final <Key, Value> Map<Key, Value> copyMap(Map<Key, Value> m){
		// Builds a HashMap sized to m. Keys and values are shared, not cloned, and a null m
		// throws.
		Map<Key, Value> res = new HashMap<Key, Value>(m.size());
		for(Key key : m.keySet()){
			res.put(key, m.get(key));
		}
		return res;
	}
	
}
