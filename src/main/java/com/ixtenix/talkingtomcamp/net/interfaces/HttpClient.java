package com.ixtenix.talkingtomcamp.net.interfaces;

/**
 * Sends {@link HttpRequest}s through the underlying client library.
 */
public interface HttpClient {
    void request(HttpRequest request);

    void cancel(HttpRequest request);

    Object getClient();
}
