/*
 * Holds a Zplay provider reference as an AdHandle and has no behaviour of its own.
 */
package com.welrenex;

public class ZplayCallbackHolder implements AdHandle {

    public final ZplayAdProvider2 provider;

    public ZplayCallbackHolder(ZplayAdProvider2 zplayAdProvider2) {
        provider = zplayAdProvider2;
    }

}
