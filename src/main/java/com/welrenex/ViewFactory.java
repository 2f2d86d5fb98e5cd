package com.welrenex;

/**
 * Marker type with no methods; implementers declare their own builders.
 */
public interface ViewFactory {
	
}
