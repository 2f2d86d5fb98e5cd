/*
 * Declares two compile-time boolean switches: DEVEL is off and ADS is on.
 */
package com.mivefen.talkingtomcamp;

public class Const {

    public static final boolean DEVEL = false;
    public static final boolean ADS = true;
}
