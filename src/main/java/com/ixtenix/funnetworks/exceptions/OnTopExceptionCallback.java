package com.ixtenix.funnetworks.exceptions;

/** Asked to close the app cleanly after an uncaught exception. */
public interface OnTopExceptionCallback {
    void safelyCloseAndFinish();
}
