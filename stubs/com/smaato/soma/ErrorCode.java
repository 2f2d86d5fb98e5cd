// Stand-in for Smaato's load error codes.
package com.smaato.soma;

public enum ErrorCode {
    NO_AD_AVAILABLE
}
