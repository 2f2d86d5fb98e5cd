package com.ixtenix.talkingtomcamp.net;

/**
 * A request as the engine hands it to libO7_NativeHttpClient_RequestSubmit; the engine fills the
 * fields.
 */
public class NativeHttpClientRequest {
    /** A {@link com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientOperation} number. */
    public int operation;
    public String url;
    /** Entries of the form "Name: value". */
    public String[] headers;
    public byte[] body;
    public int bodyLen;
    /** Indexed by option number; Integer.MIN_VALUE leaves an option unset. */
    public int[] options;
}
