/*
 * Uncaught exception handler that sends the full Java stack trace as a debug event through
 * MainActivity, then hands off to the base handler.
 */
package com.ixtenix.talkingtomcamp;

import android.content.Context;

import com.ixtenix.funnetworks.exceptions.OnTopExceptionCallback;
import com.ixtenix.funnetworks.exceptions.TopExceptionHandler;
import com.ixtenix.funnetworks.util.Logger;
import com.mivefen.talkingtomcamp.MainActivity;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class TTCTopExceptionHandler extends TopExceptionHandler {

    /**
     * Holds the crashing thread so the shutdown callback can read it.
     */
    public Thread thread;

    /**
     * Default constructor
     *
     * @param callback OnTopExceptionCallback
     * @param context  Context
     */
    public TTCTopExceptionHandler(OnTopExceptionCallback callback, Context context) {
        super(callback, context);
    }


    @Override
    public void uncaughtException(Thread t, final Throwable e) {
        this.thread = t;

        //Send JAVA crash to bigquery directly
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        String stackTrace = sw.toString();
        Logger.info("Send java crash to big query: stackTrace= " + stackTrace);
        // Payload is a key and value pair: "data" and the stack trace prefixed with Crash(Java).
        String[] parameters = new String[]{"data", "Crash(Java): " + stackTrace};
        MainActivity.getInstance().sendBQEvent("debug",
                "debug",
                parameters,
                true,
                false);

        try {
            sw.close();
        } catch (IOException ioException) {
            Logger.error("TTCTopExceptionHandler", "Error closing StringWriter", ioException);
        }

        // Called after the event is sent, so base handling never runs before the report call.
        super.uncaughtException(t, e);
    }
}
