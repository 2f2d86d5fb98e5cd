package com.welrenex;

/**
 * Carries only its owning provider; it adds no behaviour.
 */
public class MoPubAdHandle implements AdHandle {


    public final MoPubAdProvider owner;


    public MoPubAdHandle(MoPubAdProvider owner) {
        this.owner = owner;
    }

}
