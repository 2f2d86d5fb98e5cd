package com.welrenex;

import java.io.Serializable;
import java.util.List;

/**
 * Note the constructor order: priority, timeoutMillis, size, ids, serialized. The ids list is
 * stored as given.
 */
public class ScheduledAdInfo extends SerializableValue implements Serializable {
    /**
     * Changing this value breaks deserialization of instances already stored.
     */
    public static final long serialVersionUID = -2237687843845037813L;

    public final int priority;
    
    public final int size;
    
    public final long timeoutMillis;
    
    public final List<Integer> ids;
    
    public ScheduledAdInfo(int priority, long timeoutMillis, int size, List<Integer> ids, String serialized) {
        super(serialized);
        this.ids = ids;
        this.size = size;
        this.timeoutMillis = timeoutMillis;
        this.priority = priority;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public int getPriority() {
        return priority;
    }

    public int getSize() {
        return size;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
