/*
 * Holds a StartApp loader reference as an AdHandle and has no behaviour of its own.
 */
package com.welrenex;

public class StartAppCallbackHolder implements AdHandle {

    public final StartAppAdLoader loader;

    public StartAppCallbackHolder(StartAppAdLoader startAppAdLoader) {
        loader = startAppAdLoader;
    }

}
