// Stand-in for Chartboost's load errors.
package com.chartboost.sdk.Model;

public class CBError {

    public enum CBImpressionError {
        NO_AD_FOUND, SESSION_NOT_STARTED
    }
}
