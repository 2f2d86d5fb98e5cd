package com.welrenex;

import com.welrenex.android.AdEventsListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AdRegistry
{
    public static final Map<Integer, AdEventDispatcher> adsById = new HashMap<Integer, AdEventDispatcher>();

    public static final Map<Integer, AdEventsListener> listenersById = new HashMap<Integer, AdEventsListener>();

    public static final ExecutorService executor = new SafeExecutor( Executors.newSingleThreadExecutor() );
    public static Future<?> pendingTask;
    private static int nextId = 1848;

    public static synchronized int register(AdEventDispatcher cr, final AdEventsListener listener)
    {
        // Each registration cancels the previous pending RegistryTask, interrupting it if it is
        // running, then submits a new one.
        Future toWait = pendingTask;
        if (toWait != null)
            toWait.cancel( true );
        pendingTask = executor.submit( new RegistryTask(  ));
        // Every call returns a new id, so each registration keeps its own dispatcher
        // and listener.
        final int value = nextId++;
        adsById.put( value, cr );
        listenersById.put( value, listener );
        return value;
    }

    public static synchronized AdEventDispatcher unregister(final int id)
    {
        // Both the dispatcher entry and the listener entry are removed. Unknown ids return
        // null.
        final AdEventDispatcher cr = adsById.remove( id );
        listenersById.remove( id );
        return cr;
    }
}
