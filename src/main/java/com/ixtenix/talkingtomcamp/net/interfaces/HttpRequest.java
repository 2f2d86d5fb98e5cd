package com.ixtenix.talkingtomcamp.net.interfaces;

import com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientOperation;

import java.util.Map;

/**
 * One HTTP request: what to send, what came back, and a listener for the outcome.
 */
public interface HttpRequest {
    void create();

    void request();

    byte[] getRequestBody();

    int getRequestId();

    Map<String, String> getRequestHeaders();

    NativeHttpClientOperation getRequestType();

    int getConnectionTimeout();

    int getRequestTimeout();

    Map<String, String> getResponseHeaders();

    String getResponseHeadersString();

    int getResponseCode();

    void cancel();

    Object getRequest();

    interface HttpRequestResponse {
        void onSuccess(byte[] responseBody);

        void onError(int code, String message);

        void onCancel();
    }
}
