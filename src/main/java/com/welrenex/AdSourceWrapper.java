/*
 * Wraps a SmaatoAdProvider so it can be passed around as an AdHandle.
 */
package com.welrenex;

public class AdSourceWrapper implements AdHandle {
    public final SmaatoAdProvider adSource;

    public AdSourceWrapper(SmaatoAdProvider adSmaatoProvider) {
        this.adSource = adSmaatoProvider;
    }
}
