/*
 * Holds one ad provider object behind the AdHandle interface and adds no behaviour of its own.
 */
package com.welrenex;

public class AdAssetWrapper implements AdHandle {

    private final SmaatoAdProvider assets;

    public AdAssetWrapper(final SmaatoAdProvider in) {
        assets = in;
    }
    
    
}
