package com.welrenex;

import java.util.Collection;
import java.util.Map;

/**
 * Flushes every cache in the map.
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
        // The raw map's values must all be AdCache, or the cast fails.
        for (AdCache e : (Collection<AdCache>) this.entries.values()) {
            e.flush();
        }
    }

}
