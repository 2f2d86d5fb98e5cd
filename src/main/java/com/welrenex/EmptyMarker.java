package com.welrenex;

/**
 * An asset an AbstractValueSource loads.
 */
public interface EmptyMarker {
}
