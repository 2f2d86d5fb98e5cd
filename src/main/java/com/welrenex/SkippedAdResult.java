package com.welrenex;

/**
 * No ad because every config lost its chance roll; final for this load.
 */
public class SkippedAdResult extends DefaultAdapterBase implements TerminalResult {
}
