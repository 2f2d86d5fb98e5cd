/*
 * Lookup table from AdPlacement ordinal to a switch case number: BANNER gives 1, INTERSTITIAL
 * gives 2, and any other placement stays 0.
 */
package com.welrenex;

public class AdTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$welrenex$AdPlacement = new int[AdPlacement.values().length];

    static {
        // A NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at 0
        // and does not fail class initialization.
        try {
            $SwitchMap$com$welrenex$AdPlacement[AdPlacement.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welrenex$AdPlacement[AdPlacement.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
