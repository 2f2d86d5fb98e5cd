package com.welrenex;

import java.util.Collection;
import java.util.Map;

/**
 * Cancels the load task of every entry in the map.
 */
public class CacheEntriesFlusher implements Runnable {

    public final PriorityAdLoader owner;
    public final Map entries;

    public CacheEntriesFlusher(PriorityAdLoader owner, Map entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public void run() {
        // The raw map's values must all be AdLoadTask, or the cast fails.
        for (AdLoadTask e : (Collection<AdLoadTask>) this.entries.values()) {
            e.cancel();
        }
    }

}
