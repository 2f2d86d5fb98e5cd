package com.ixtenix.talkingtomcamp.firebase.dispatcher;

/**
 * What FirebaseChat asks of a dispatcher registered under a listener id.
 */
public interface FirebaseDispatcher {
    void addEntry(String json);

    void deleteEntry(String json);

    void remove();
}
