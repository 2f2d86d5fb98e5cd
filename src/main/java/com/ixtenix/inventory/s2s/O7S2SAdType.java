/*
 * Kinds of server-to-server ad; unlike O7AdType there is no native kind.
 */
package com.ixtenix.inventory.s2s;

public enum O7S2SAdType {
    BANNER, INTERSTITIAL, REWARDED
}
