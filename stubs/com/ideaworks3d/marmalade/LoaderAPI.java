/*
 * Stand-in for the Marmalade engine's LoaderAPI. The native stand-in reports every call that
 * reaches the engine through nativeCall, the one hook from which a test or the host reads them.
 */
package com.ideaworks3d.marmalade;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoaderAPI {

    static Activity activity;

    /** Every call that reached the engine, oldest first, as "name(arg, ...)". */
    public static final List<String> engineCalls = new CopyOnWriteArrayList<>();

    public static Activity getActivity() {
        return activity;
    }

    static synchronized void loadEngine() {
        System.loadLibrary("engine");
    }

    /** Called by the native stand-in for each call it receives. */
    static void nativeCall(String call) {
        System.out.println("engine <- " + call);
        engineCalls.add(call);
    }
}
