/*
 * Each adapter serves one type; provider lists are grouped by it.
 */
package com.ixtenix.inventory.interfaces;

public enum O7AdType {
    BANNER, INTERSTITIAL, REWARDED, NATIVE_AD
}
