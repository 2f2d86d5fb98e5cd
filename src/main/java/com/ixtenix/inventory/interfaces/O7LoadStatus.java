package com.ixtenix.inventory.interfaces;

/** Why an adapter's load ended without an ad. */
public enum O7LoadStatus {
    NO_FILL, TIMEOUT, OTHER
}
