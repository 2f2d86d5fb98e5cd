/*
 * Request methods chosen by the operation number in a native request; fromNumValue scans values()
 * and returns the matching constant, or null for a number such as 3.
 */
package com.ixtenix.talkingtomcamp.net.enums;

public enum NativeHttpClientOperation {
    NATIVE_HTTP_CLIENT_OPERATION_NONE(0),
    NATIVE_HTTP_CLIENT_OPERATION_GET(1),
    NATIVE_HTTP_CLIENT_OPERATION_POST(2);

    private int numVal;

    private NativeHttpClientOperation(int numVal){
        this.numVal = numVal;
    }

    public int getNumVal(){
        return numVal;
    }

    public static NativeHttpClientOperation fromNumValue(int numVal) {
        for (NativeHttpClientOperation shape : NativeHttpClientOperation.values()) {
            if (numVal == shape.getNumVal()) {
                return shape;
            }
        }
        return null;
    }
}
