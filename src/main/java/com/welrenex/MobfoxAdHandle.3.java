package com.welrenex;

/**
 * Ad handle that only keeps a reference to its provider.
 */
public class MobfoxAdHandle implements AdHandle {

    public MobfoxAdHandle(MobfoxAdProvider owner) {

        this.owner = owner;
    }

    public final MobfoxAdProvider owner;
}
