/*
 * AdHandle that only carries a reference to a ZplayAdProvider.
 */
package com.welrenex;

public class ResultHolder implements AdHandle {
    public final ZplayAdProvider result;

    public ResultHolder(ZplayAdProvider result) {
        this.result = result;
    }
}
