/*
 * Holds int values for HTTP client options, keyed by option enum, with Integer.MIN_VALUE meaning
 * undefined. The copying constructor builds a per-request set from a global one, applying array
 * overrides on top.
 */
package com.ixtenix.talkingtomcamp.net;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientOption;

import java.util.HashMap;

/**
 * Holds HTTP client option values keyed by {@link NativeHttpClientOption}.
 *
 */
public class NativeHttpClientOptions {
    private static final String TAG = NativeHttpClientOptions.class
            .getSimpleName();
    /**
     * NativeHttp.getDelay checks for this sentinel to fall back to its 50 ms default.
     */
    static final int NATIVE_HTTP_CLIENT_OPTION_UNDEFINED = Integer.MIN_VALUE;
    
    private HashMap<NativeHttpClientOption, Integer> _options = new HashMap<NativeHttpClientOption, Integer>();

    NativeHttpClientOptions() {
        
    }

    NativeHttpClientOptions(NativeHttpClientOptions options, int[] http_options) {
        // Makes a shallow copy of the map; its Integer values cannot change, so later puts on the
        // copy leave the source options as they were.
        _options = (HashMap<NativeHttpClientOption, Integer>)options._options.clone();
        setHttpOptions(http_options);
    }
    
    void setHttpOptions(int[] options) {
        if(options != null) {
            for(int i = 0; i < options.length; i++) {
                // Each array index is an option's numeric value, and entries equal to the sentinel
                // keep the inherited value. For example, {MIN_VALUE, 30} sets only option 1, to
                // 30.
                if(options[i] != NATIVE_HTTP_CLIENT_OPTION_UNDEFINED) {
                    _options.put(NativeHttpClientOption.fromNumValue(i), options[i]);
                }
            }
        }
    }

    int setHttpOption(int option, int value) {
        Logger.info(TAG, "NHC setting global option: "
                + NativeHttpClientOption.fromNumValue(option) + " value: "
                + value);

        // Returns the value this option had before, or the sentinel if it was unset.
        int lastVal = NATIVE_HTTP_CLIENT_OPTION_UNDEFINED;
        NativeHttpClientOption enumVal = NativeHttpClientOption
                .fromNumValue(option);

        if (_options.containsKey(enumVal)) {
            lastVal = _options.get(enumVal);
        }

        _options.put(enumVal, value);
        return lastVal;
    }

    int getHttpOption(NativeHttpClientOption option) {
        // Unlike the int overload, an unset option reads as 0 (no timeout, retry or backoff).
        return _options.containsKey(option) ? _options.get(option) : 0;
    }

    /**
     * An unset option returns the sentinel, so a stored 0 can be told apart from no value.
     */
    int getHttpOption(int option) {
        if (_options.containsKey(NativeHttpClientOption.fromNumValue(option))) {
            return _options.get(NativeHttpClientOption.fromNumValue(option));
        }
        return NATIVE_HTTP_CLIENT_OPTION_UNDEFINED;
    }
}
