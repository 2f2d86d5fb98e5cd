package com.welrenex;

/**
 * Holds its target and adds no behaviour of its own.
 */
public class ListenerBridge2 implements AdHandle {
    public final SmaatoBannerListener target;
    public ListenerBridge2(SmaatoBannerListener target){
        this.target = target;
    }

}
