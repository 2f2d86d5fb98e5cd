package com.welrenex;

/**
 * Told about a loaded ad container; the demo's containers have none.
 */
public interface ContainerCallback {
}
