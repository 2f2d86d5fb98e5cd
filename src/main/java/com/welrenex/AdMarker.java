/*
 * Empty interface with no members, usable as a type tag.
 */
package com.welrenex;

public interface AdMarker {
}
