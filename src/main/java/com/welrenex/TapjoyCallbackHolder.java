/*
 * Holds a Tapjoy factory reference as an AdHandle and adds no behaviour.
 */
package com.welrenex;

public class TapjoyCallbackHolder implements AdHandle {

    public final TapjoyAdFactory factory;

    public TapjoyCallbackHolder(TapjoyAdFactory cl) {
        factory = cl;
    }

}
