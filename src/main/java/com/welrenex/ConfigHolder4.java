/*
 * AdHandle that only carries a reference to a SmaatoAdProvider.
 */
package com.welrenex;

public class ConfigHolder4 implements AdHandle {

    public final SmaatoAdProvider config;

    public ConfigHolder4(SmaatoAdProvider config) {
        this.config = config;
    }

}
