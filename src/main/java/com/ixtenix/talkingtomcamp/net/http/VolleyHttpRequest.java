/*
 * Wraps one HTTP call as a Volley request whose callbacks feed a HttpRequestResponse listener.
 * create() builds the Volley Request from the URL and from the overridable getters for method,
 * headers, content type and body, with response caching turned off. request() does nothing; Volley
 * only runs a request that has been added to a RequestQueue, and getRequest() returns the object
 * built here. parseNetworkResponse stores the status code and headers, deliverResponse passes the
 * body to onSuccess, and failures go to onError with the HTTP status or 0. cancel() requires
 * create() to have run first.
 */
package com.ixtenix.talkingtomcamp.net.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.net.NativeHttpRequest;
import com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientOperation;
import com.ixtenix.talkingtomcamp.net.interfaces.HttpRequest;

import java.util.Map;
import java.util.TreeMap;

public class VolleyHttpRequest implements HttpRequest {
    private static final String TAG = VolleyHttpRequest.class.getSimpleName();

    private HttpRequestResponse listener;
    private String mUrl;
    private int responseCode;
    private Map<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private String responseHeadersString;
    private Request request;

    public VolleyHttpRequest(String url, HttpRequestResponse listener) {
        this.mUrl = url;
        this.listener = listener;
    }

    @Override
    public void request() {}

    @Override
    public void create() {
        Logger.info(TAG, "NHC: getConnectionTimeout(): " + getConnectionTimeout());
        request = new com.android.volley.Request<byte[]>(getOperationMethod(getRequestType()), mUrl, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The status stays 0 when there was no HTTP response at all, such as after a
                // timeout or a connection failure.
                int statusCode = 0;
                if (error.networkResponse != null) {
                    statusCode = error.networkResponse.statusCode;
                }
                if (listener == null) {
                    Logger.error(TAG, "HttpRequestListener not defined!");
                    throw new RuntimeException();
                }

                listener.onError(statusCode, error.getMessage());
            }
        }) {

            // Overriding Request.cancel lets the listener receive onCancel however the request is
            // cancelled, whether through VolleyHttpRequest.cancel() or a queue-wide cancelAll.
            @Override
            public void cancel() {
                super.cancel();
                Logger.error(TAG, "NHC Cancel request!");

                listener.onCancel();
            }

            @Override
            protected com.android.volley.Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // Volley calls this on a network thread before delivery, so responseCode and the
                // header fields are set by the time onSuccess runs. On the error path these fields
                // are not updated.
                responseCode = response.statusCode;
                responseHeaders.putAll(response.headers);
                responseHeadersString = NativeHttpRequest.getHeaders(response.headers);
                Logger.info(VolleyHttpRequest.TAG, "NHC gpt response body: " + response.data.toString());

                // parseCacheHeaders builds a cache entry from the response headers; because
                // setShouldCache(false) is set, the entry is not stored.
                return com.android.volley.Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(byte[] response) {
                if (listener == null) {
                    Logger.error(TAG, "HttpRequestListener not defined!");
                    throw new RuntimeException();
                }

                listener.onSuccess(response);
            }

            @Override
            public String getBodyContentType() {
                // When no Content-Type header is given, this falls back to Volley's default
                // form-urlencoded content type.
                return VolleyHttpRequest.this.getRequestHeaders().containsKey("Content-Type") ? VolleyHttpRequest.this.getRequestHeaders().get("Content-Type") : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Volley reads the body, headers and content type from these overrides when it
                // performs the request, so the outer getters are evaluated at send time, not in
                // create().
                return VolleyHttpRequest.this.getRequestBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return VolleyHttpRequest.this.getRequestHeaders();
            }

        }.setShouldCache(false);
    }

    @Override
    public byte[] getRequestBody() {
        return new byte[0];
    }

    @Override
    public int getRequestId() {
        return 0;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return null;
    }

    @Override
    public NativeHttpClientOperation getRequestType() {
        return NativeHttpClientOperation.NATIVE_HTTP_CLIENT_OPERATION_NONE;
    }

    @Override
    public int getConnectionTimeout() {
        return 0;
    }

    @Override
    public int getRequestTimeout() {
        return 0;
    }

    // Volley method codes: 0 is GET, 1 is POST
    private static int getOperationMethod(NativeHttpClientOperation operationType) {
        // Every operation other than GET, including NONE, keeps 1. For example,
        // NATIVE_HTTP_CLIENT_OPERATION_POST gives 1 and NATIVE_HTTP_CLIENT_OPERATION_GET gives 0.
        int method = 1;

        switch (operationType) {
            case NATIVE_HTTP_CLIENT_OPERATION_GET:
                method = 0;
                break;
        }

        return method;
    }

    @Override
    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public String getResponseHeadersString() {
        return responseHeadersString;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public void cancel( ) {
        // Throws if create() has not run, because request is still null. Volley skips delivery for
        // a cancelled request, and the overridden cancel() calls onCancel.
        request.cancel();
    }

    @Override
    public Object getRequest() {
        return request;
    }
}
