package com.ixtenix.talkingtomcamp.firebase;

/**
 * Limits the native side puts on a listener's channel; 0 or less means no limit.
 */
public class FirebaseQuery {
    public int limitToFirst;
    public int limitToLast;
}
