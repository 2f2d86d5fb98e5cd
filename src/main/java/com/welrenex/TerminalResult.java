package com.welrenex;

/**
 * An outcome after which the load is not tried again.
 */
public interface TerminalResult extends AdResult {
}
