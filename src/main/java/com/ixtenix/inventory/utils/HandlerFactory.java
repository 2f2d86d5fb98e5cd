package com.ixtenix.inventory.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Handlers for the library's work: each background one has a thread of its own. */
public final class HandlerFactory {

    private HandlerFactory() {
    }

    public static Handler createHandler(Class<?> owner) {
        return createHandler(owner.getSimpleName());
    }

    public static Handler createHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }

    public static Handler createUiHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
