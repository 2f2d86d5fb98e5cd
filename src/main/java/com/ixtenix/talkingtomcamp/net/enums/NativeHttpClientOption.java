package com.ixtenix.talkingtomcamp.net.enums;

/**
 * Option keys identified by numVal for the native side. Timeouts and backoff are read as ints, and
 * RETRY_TIMEOUT is compared with elapsed milliseconds.
 */
public enum NativeHttpClientOption {

    NATIVE_HTTP_CLIENT_OPTION_TIMEOUT(0),                                // SERVER TIMEOUT
    NATIVE_HTTP_CLIENT_OPTION_CONNECTTIMEOUT(1),                         // CONNECT TIMEOUT
    NATIVE_HTTP_CLIENT_OPTION_VERIFYPEER(2),                             // VERIFYPEER
    NATIVE_HTTP_CLIENT_OPTION_VERIFYHOST(3),                             // VERIFYHOST
    NATIVE_HTTP_CLIENT_OPTION_CLEAR_ACCEPT_ENCODING(4),                  // REMOVE Accept-Encoding header
    NATIVE_HTTP_CLIENT_OPTION_RETRY_COUNT(5),                            // MAXIMUM RETRY COUNT
    NATIVE_HTTP_CLIENT_OPTION_RETRY_TIMEOUT(6),                          // MAXIMUM RETRY TIMEOUT
    NATIVE_HTTP_CLIENT_OPTION_RETRY_BACKOFF(7),                          // RETRY BACKOFF IN MILLISECONDS
    NATIVE_HTTP_CLIENT_OPTION_RETRY_BACKOFF_MUL(8),                      // RETRY BACKOFF MULTIPLIER
    /**
     * Turned on only by the value 1; any other value leaves it off.
     */
    NATIVE_HTTP_CLIENT_OPTION_RETRY_ON_CONTENT_TYPE_MISMATCH(9),         // Retry on content type mismatch
    NATIVE_HTTP_CLIENT_OPTION_THREAD_SLEEP(10),                          // THREAD SLEEP IN MILLISECONDS
    NATIVE_HTTP_CLIENT_OPTION_COMPRESS_REQUEST(11),
    /**
     * Holds 12, one past the highest real option number.
     */
    NATIVE_HTTP_CLIENT_OPTION_LAST(12);

    private int numVal;

    private NativeHttpClientOption(int numVal){
        this.numVal = numVal;
    }

    public int getNumVal(){
        return numVal;
    }

    public static NativeHttpClientOption fromNumValue(int numVal) {
        for (NativeHttpClientOption shape : NativeHttpClientOption.values()) {
            if (numVal == shape.getNumVal()) {
                return shape;
            }
        }
        return null;
    }
}
