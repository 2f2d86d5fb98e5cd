/*
 * Runs one HTTP call synchronously on the calling thread through OkHttp and reports the outcome to
 * a HttpRequestResponse listener. request() builds an OkHttp Request from the URL and from the
 * overridable getters for method, body, headers and id tag. It then derives a per-call client from
 * the one held by the HttpClient, with caching and connection retries turned off and the getters'
 * timeouts applied. The status code and headers are stored in fields for later reads, and then
 * onSuccess or onError is called. cancel() can run on another thread: it sets a volatile flag and
 * cancels the call by its tag, so the blocked request() delivers nothing after onCancel.
 */
package com.ixtenix.talkingtomcamp.net.http;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientOperation;
import com.ixtenix.talkingtomcamp.net.interfaces.HttpClient;
import com.ixtenix.talkingtomcamp.net.interfaces.HttpRequest;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpRequest implements HttpRequest {
    private static final String TAG = OkHttpRequest.class.getSimpleName();

    private HttpRequestResponse listener;
    private String mUrl;
    private int responseCode;
    /**
     * The keys are case-insensitive, so a lookup such as get("content-type") matches whatever case
     * the server sent.
     */
    private Map<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private String responseHeadersString;

    /**
     * This field is volatile because cancel() reads it from another thread. It stays null until
     * request() has built the Request, so a cancel() before that point finds no call to cancel.
     */
    private volatile OkHttpClient mOkHttpClient;
    private Request request;
    private HttpClient mHttpClient;
    /**
     * Set by cancel() and checked by request() and handleError, so that no success or error
     * reaches the listener after onCancel.
     */
    private volatile boolean isCanceled;

    public OkHttpRequest(String url, HttpRequestResponse listener, HttpClient httpClient) {
        this.mUrl = url;
        this.listener = listener;
        this.mHttpClient = httpClient;
    }

    @Override
    public void create() {

    }

    @Override
    public void request() {
        // OkHttp's builder throws IllegalArgumentException for a URL that is not a valid http or
        // https URL. That case is reported as error 0, and request() returns before any network
        // work.
        try {
            Request.Builder builder = new Request.Builder().url(mUrl);
            // Only POST sets a body. Every other operation except NONE falls through and keeps the
            // builder's default GET.
            switch (getRequestType()) {
                case NATIVE_HTTP_CLIENT_OPERATION_POST:
                    // With no Content-Type header the MediaType is null, so the body is sent
                    // without a content type.
                    String contentType = getRequestHeaders().containsKey("Content-Type") ? getRequestHeaders().get("Content-Type") : null;
                    builder = builder.post(RequestBody.create(contentType == null ? null : MediaType.parse(contentType), getRequestBody()));
                    break;

                case NATIVE_HTTP_CLIENT_OPERATION_NONE:
                    // This is not an IllegalArgumentException, so the catch below does not handle
                    // it and it propagates to the caller of request().
                    throw new RuntimeException("Request method not specified!");
            }

            // The id tag is how cancel() finds this call among the dispatcher's calls.
            builder.tag(getRequestId());

            for (String header : getRequestHeaders().keySet()) {
                builder = builder.addHeader(header, getRequestHeaders().get(header));
            }

            request = builder.build();
        } catch (IllegalArgumentException e) {
            handleError(0, e.getMessage());
            return;
        }

        // newBuilder keeps the base client's connection pool and dispatcher but applies this
        // request's settings. Timeouts are in milliseconds, and in OkHttp 0 means no timeout.
        mOkHttpClient = ((OkHttpClient) mHttpClient.getClient()).newBuilder()
                .cache(null)
                .retryOnConnectionFailure(false)
                .connectTimeout(getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(getRequestTimeout(), TimeUnit.MILLISECONDS)
                .build();

        try {
            // Blocks until the response headers arrive or an IOException is thrown, including the
            // one raised when cancel() cancels this call.
            Response response = mOkHttpClient.newCall(request).execute();
            
            // A non-2xx status is only logged. The body still goes to onSuccess, and the code can
            // be read through getResponseCode().
            if (!response.isSuccessful()) {
                Logger.error(TAG, "NHC gpt response not sucessfull!");
            }
            
            responseCode = response.code();

            // Multi-valued headers are joined with spaces
            for (String name : response.headers().toMultimap().keySet()) {
                // Example: two Set-Cookie values a=1 and b=2 are stored as "a=1 b=2 ", including
                // the trailing space.
                String value = "";

                for (String s : response.headers().toMultimap().get(name)) {
                    value += s + " ";
                }

                responseHeaders.put(name, value);
            }

            // Headers.toString() gives one "Name: value" line per header.
            responseHeadersString = response.headers().toString();
            // bytes() reads the whole body and closes it, so the body is consumed here, before the
            // listener is called.
            byte[] responseBody = response.body().bytes();

            if (listener == null) {
                Logger.error(TAG, "HttpRequestListener not defined!");
                throw new RuntimeException();
            }

            // After cancel() the listener has already had onCancel.
            if (isCanceled) {
                return;
            }

            if (response.body() != null) {
                listener.onSuccess(responseBody);
            } else {
                listener.onSuccess(null);
            }
        } catch (IllegalArgumentException exception) {
            // Both catches report code 0 rather than an HTTP status.
            handleError(0, exception.getMessage());
        } catch (IOException exception) {
            handleError(0, exception.getMessage());
        }
    }

    /**
     * Calls onError unless the request was cancelled, which keeps the IOException caused by
     * cancel() from reaching the listener. requestCode is passed through as onError's status, and
     * every caller here passes 0.
     */
    private void handleError(int requestCode, String message) {
        if (isCanceled) {
            return;
        }

        if (listener == null) {
            Logger.error(TAG, "HttpRequestListener not defined!");
            throw new RuntimeException();
        }

        listener.onError(requestCode, message);
    }

    /**
     * request() reads this getter and the ones down to getRequestTimeout for the body, tag,
     * headers, method and timeouts. With the values returned here request() throws at the NONE
     * case, so a request that is meant to run overrides them.
     */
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
        // Set before cancelling so the failure raised in the blocked execute() is swallowed by
        // handleError. Calls are only cancelled once request() has built mOkHttpClient.
        isCanceled = true;
        Logger.info(TAG, "NHC cancel OkHttpRequest");
        // The field is read once into a local, so the null check and both loops use the same
        // client even if request() assigns the field in the meantime.
        OkHttpClient client = mOkHttpClient;
        if (client != null) {
            // A call run by execute() is listed in runningCalls, while queuedCalls holds calls
            // waiting after enqueue(). Because the dispatcher is shared, any call carrying the
            // same id tag is also cancelled.
            for (Call call : client.dispatcher().queuedCalls()) {
                if (call.request().tag().equals(getRequestId())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (call.request().tag().equals(getRequestId())) {
                    call.cancel();
                }
            }
        }

        // onCancel fires even when no call was found, for example when cancel() runs before
        // request() or after it has finished.
        listener.onCancel();
    }

    @Override
    public Request getRequest() {
        return null;
    }

}
