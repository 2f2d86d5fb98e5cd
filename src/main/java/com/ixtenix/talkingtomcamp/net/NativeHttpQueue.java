package com.ixtenix.talkingtomcamp.net;

import com.ixtenix.funnetworks.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Simple threadsafe wrapper around an array list used as a request queue.
 * 
 *
 */
public class NativeHttpQueue {
    private final static String TAG = NativeHttpQueue.class.getSimpleName();

    
    /**
     * The synchronized list makes each single call atomic. Iteration still needs an explicit lock
     * on the list.
     */
    private final List<NativeHttpRequest> queue = Collections.synchronizedList(new ArrayList<NativeHttpRequest>()) ;
    
    /**
     * Indicates if the queue is not empty
     * @return true if the queue has requests, else false
     */
    public boolean hasNext() {
        return !queue.isEmpty();
    }
    
    /**
     * Get the first request from queue
     * @return first request
     */
    public NativeHttpRequest getFirst() {
        // Returns null on an empty queue. The request is only read, not removed; removal happens
        // by id when it finishes.
        if(!queue.isEmpty()) {
            return queue.get(0);    
        }
        return null;
    }
    
    /** Clear all the requests */
    public void clear() {
        // Every queued request, including one in progress, gets cancelRequest before the list is
        // emptied.
        synchronized (queue) {
            for (NativeHttpRequest r : new ArrayList<NativeHttpRequest>(queue)) {
                r.cancelRequest();
            }
        }
        
        queue.clear();
    }
    
    /**
     * Add a request to the queue
     * @param request
     *            the request
     */
    public void add(NativeHttpRequest request) {
        synchronized (queue) {
            queue.add(request);
        }
    }
    
    /**
     * Get the request by id
     * @param requestId
     *            request id
     * @return the request, or null if not found
     */
    public NativeHttpRequest getRequest(long requestId) {
        synchronized(queue) {
            Iterator<NativeHttpRequest> it = queue.iterator();
            while(it.hasNext()) {
                NativeHttpRequest r = it.next();
                // Ids are unique, so the first match is the only one.
                if(r.getRequestId() == requestId) {
                    return r;
                }
            }
        }
        
        return null;
    }
    
    /**
     * Remove the request from queue
     * @param requestId
     *            request id
     */
    public void removeRequestFromQueue(long requestId) {
        synchronized (queue) {
            Iterator<NativeHttpRequest> it = queue.iterator();
            while (it.hasNext()) {
                NativeHttpRequest r = it.next();
                if (r.getRequestId() == requestId) {
                    Logger.info(TAG, "NHC remove request from queue: "+r.getRequestId()+".");
                    // Removes through the iterator so the loop can continue safely; breaks after
                    // the single match.
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Get the number of requests in the queue
     * @return size
     */
    public int getSize() {
        synchronized (queue) {
            return queue.size();
        }
    }
    
}
