/* Stand-in for the MoPub SDK: why a native ad failed. */
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
