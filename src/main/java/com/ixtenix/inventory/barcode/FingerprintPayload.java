package com.ixtenix.inventory.barcode;

/** What a banner's fingerprint stands for: the adapter's number and when its ad was fetched. */
public class FingerprintPayload {
    public final int fingerPrint;
    public final long timestamp;

    public FingerprintPayload(int fingerPrint, long timestamp) {
        this.fingerPrint = fingerPrint;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return fingerPrint + ":" + timestamp;
    }
}
