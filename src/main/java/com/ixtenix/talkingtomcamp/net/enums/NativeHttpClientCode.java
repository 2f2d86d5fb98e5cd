/*
 * Result status sent to native code for each request: success, failure without a usable HTTP
 * status, or abort after cancellation; fromNumValue returns null for numbers with no constant.
 */
package com.ixtenix.talkingtomcamp.net.enums;

public enum  NativeHttpClientCode {

    NATIVE_HTTP_CLIENT_CODE_OK(0),
    NATIVE_HTTP_CLIENT_CODE_ERR_FAILED(1),
    NATIVE_HTTP_CLIENT_CODE_ERR_ABORTED(2);

    private int numVal;

    NativeHttpClientCode(int numVal) {

        this.numVal = numVal;
    }

    public int getNumVal() {
        return numVal;
    }

    public static NativeHttpClientCode fromNumValue(int numVal) {
        for (NativeHttpClientCode shape : NativeHttpClientCode.values()) {
            if (numVal == shape.getNumVal()) {
                return shape;
            }
        }
        return null;
    }

}
