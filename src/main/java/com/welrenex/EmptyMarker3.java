/*
 * Declares no members; implementing it adds only a type.
 */
package com.welrenex;

public interface EmptyMarker3 {
}
