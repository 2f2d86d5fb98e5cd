package com.welrenex;

/**
 * A loaded ad (AdContainer) or a marker (AdHandle) telling why a provider loaded none.
 */
public interface AdUnit extends EmptyMarker3 {
}
