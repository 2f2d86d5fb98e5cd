/*
 * Holds a factory reference as an AdHandle and has no behaviour of its own.
 */
package com.welrenex;

public class ChartboostCallbackHolder implements AdHandle {

    public final ChartboostAdFactory factory;

    public ChartboostCallbackHolder(ChartboostAdFactory dj) {
        factory = dj;
    }

}
