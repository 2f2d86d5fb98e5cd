package com.welrenex;

/**
 * I has no value
 * I is empty
 * I exist only for the type
 *
 */
public interface Marker {
}
