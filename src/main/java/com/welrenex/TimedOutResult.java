package com.welrenex;

/**
 * No ad because the slot did not load within its timeout.
 */
public class TimedOutResult extends DefaultAdapterBase {
}
