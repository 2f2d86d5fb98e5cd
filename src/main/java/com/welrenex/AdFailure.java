package com.welrenex;

/**
 * Tells that a load ended without an ad.
 */
public class AdFailure {
}
