/*
 * Fixed set of ad network names, declared as enum constants.
 */
package com.ixtenix.inventory.adapters;

public enum AdNetworkName {
    ADMOB, ADX, APPLOVIN, CHARTBOOST, FACEBOOK, INMOBI, MOBVISTA, MYTARGET, O7HB, SMAATO, SUPERSONICADS, WELRENEX
}
