/*
 * Holds one ad request provider behind the AdHandle interface and adds no behaviour of its own.
 */
package com.welrenex;

public class AdRequestWrapper implements AdHandle {

    private final ZplayAdProvider request;

    public AdRequestWrapper(final ZplayAdProvider inRequest) {
        request = inRequest;
    }


}
