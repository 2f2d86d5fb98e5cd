package com.ixtenix.funnetworks.util;

import android.util.Log;

/**
 * Static logging front for the fun-networks code. Messages without a tag go under {@link #tag};
 * once {@link #disableLogging()} runs, only warnings and errors are still written.
 */
public class Logger {

    public static String tag = "FunNetworks";

    private static volatile boolean enabled = true;

    public static void disableLogging() {
        enabled = false;
    }

    public static String createTag(Class<?> cls) {
        return cls.getSimpleName();
    }

    public static void verbose(String msg) {
        if (enabled) Log.v(tag, msg);
    }

    public static void debug(String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    /** Formats msg with args; a trailing Throwable among args is logged with its stack trace. */
    public static void debug(String tag, String msg, Object... args) {
        if (!enabled) return;
        Throwable t = args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
        Log.d(tag, args.length == 0 || t != null && args.length == 1 ? msg : String.format(msg, args), t);
    }

    public static void info(String msg) {
        info(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void warning(String msg) {
        warning(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warning(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void error(String msg) {
        error(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
