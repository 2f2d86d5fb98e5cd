/*
 * Wraps one HTTP request handed over by native code and carries it through to a single reported
 * result. The constructor builds the option set and turns "Name: value" header strings into a
 * case-insensitive map. start() builds an OkHttpRequest whose overrides read those values, and
 * submits it to the HttpClient. The success and error callbacks record status, message and body,
 * then needsRetry chooses between re-posting the same request on the Handler after a backoff delay
 * and reporting to native code through NativeLib, then notifying the listener. cancelRequest marks
 * the request aborted, which blocks further retries; a listener must be set before any result is
 * sent.
 */
package com.ixtenix.talkingtomcamp.net;

import android.os.Handler;
import android.os.Looper;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.NativeLib;
import com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientCode;
import com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientOperation;
import com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientOption;
import com.ixtenix.talkingtomcamp.net.http.OkHttpRequest;
import com.ixtenix.talkingtomcamp.net.interfaces.HttpClient;
import com.ixtenix.talkingtomcamp.net.interfaces.HttpRequest;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class NativeHttpRequest {

    private static final String TAG = NativeHttpRequest.class.getSimpleName();
    /**
     * Identifies this request in log lines, in the native callback and in the listener
     * notification.
     */
    private int requestId;


    /**
     * Millisecond timestamps; timeRequested is set only in start(), so duration spans every
     * attempt and backoff, not just the latest one.
     */
    private long timeRequested;
    private long timeReceived;
    private long duration;

    private  HttpClient mHttpClient;
    private  HttpRequest mHttpRequest;
    /**
     * Set by start(); cancelRequest touches the network request and any pending retry only when
     * this is true.
     */
    private boolean mInProgress;

    private Handler mHandler;
    /**
     * Latest scheduled retry, kept so cancelRequest can remove it from the Handler before it runs.
     */
    private Runnable retryRunnable;

    /**
     * Starts as OK; becomes FAILED on an error without a positive HTTP code, and ABORTED after
     * cancelRequest.
     */
    private NativeHttpClientCode clientErrorCode = NativeHttpClientCode.NATIVE_HTTP_CLIENT_CODE_OK;
    private int responseCode;
    private String errorMessage;
    private byte[] responseBody = null;

    /**
     * Computed by needsRetry and consumed by requestRetry as the postDelayed delay.
     */
    private long retryDelay;
    private int retries = 0;


    private NativeHttpClientRequest nativeHttpClientRequest;
    private NativeHttpClientOptions requestOptions;
    /**
     * Case-insensitive keys, so a lookup of "Content-Type" also finds "content-type"; a repeated
     * header name keeps its last value.
     */
    private Map<String, String> requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private static final String HEADERS_DELIMITER = "\n";

    private NativeHttpResponseListener listener;

    public NativeHttpRequest(int requestId, Handler handler, HttpClient mHttpClient, NativeHttpClientRequest nativeHttpClientRequest, NativeHttpClientOptions options) {
        this.mHttpClient = mHttpClient;
        this.requestId = requestId;
        this.nativeHttpClientRequest = nativeHttpClientRequest;
        // A new option set is built from the client options and the request's own options, and
        // every later option read goes through requestOptions.
        this.requestOptions = new NativeHttpClientOptions(options, nativeHttpClientRequest.options);
        processAndAddRequestHeaders(nativeHttpClientRequest.headers);
        mHandler = handler;
    }

    public HttpRequest getRequest(){
        return mHttpRequest;
    }

    public void start() {
        timeRequested = (new Date()).getTime();

        // A request cancelled before start is reported straight away with no network call;
        // mHttpRequest is still null, so the report carries an empty header string.
        if(clientErrorCode == NativeHttpClientCode.NATIVE_HTTP_CLIENT_CODE_ERR_ABORTED){
            sendResponseToAppAndFinish();
            return;
        }

        Logger.info(TAG, "NHC starting request "+ requestId + ".");

        mHttpRequest = new OkHttpRequest(nativeHttpClientRequest.url, new HttpRequest.HttpRequestResponse() {
            @Override
            public void onSuccess(byte[] responseBody) {
                // Clears error state left by an earlier failed attempt, so the final report
                // reflects this attempt only.
                clientErrorCode = NativeHttpClientCode.NATIVE_HTTP_CLIENT_CODE_OK;
                errorMessage = null;
                responseCode = mHttpRequest.getResponseCode();
                NativeHttpRequest.this.responseBody = responseBody;
                checkRetryOrFinish();
            }

            @Override
            public void onError(int code, String message) {
                // A positive code means the server answered with an HTTP status. A stale FAILED is
                // reset to OK, so needsRetry retries it only on a content-type mismatch, and
                // ABORTED is left untouched. A code of 0 or below counts as a failure without a
                // status and may be retried.
                if(code > 0){
                    responseCode = code;
                    if (clientErrorCode == NativeHttpClientCode.NATIVE_HTTP_CLIENT_CODE_ERR_FAILED) {
                        clientErrorCode = NativeHttpClientCode.NATIVE_HTTP_CLIENT_CODE_OK;
                    }
                } else {
                    clientErrorCode = NativeHttpClientCode.NATIVE_HTTP_CLIENT_CODE_ERR_FAILED;
                }
                Logger.error(TAG, "NHC NativeRequest errorCode: " + code + ", errorMessage: " + message);
                errorMessage = message;
                checkRetryOrFinish();
            }

            @Override
            public void onCancel() {
                // Reports whatever state has been recorded, without asking needsRetry.
                sendResponseToAppAndFinish();
            }


        }, mHttpClient) {

            @Override
            public byte[] getRequestBody() {
                // Uses the native request's body when it has one, otherwise the OkHttpRequest
                // default.
                if(nativeHttpClientRequest.body != null){
                    return nativeHttpClientRequest.body;
                }
                return super.getRequestBody();
            }

            @Override
            public NativeHttpClientOperation getRequestType() {
                // fromNumValue returns null for an operation number with no matching constant.
                return NativeHttpClientOperation.fromNumValue(nativeHttpClientRequest.operation);
            }

            @Override
            public int getConnectionTimeout() {
                return requestOptions.getHttpOption(NativeHttpClientOption.NATIVE_HTTP_CLIENT_OPTION_CONNECTTIMEOUT);
            }

            @Override
            public int getRequestTimeout() {
                return requestOptions.getHttpOption(NativeHttpClientOption.NATIVE_HTTP_CLIENT_OPTION_TIMEOUT);
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                // Hands over the live map, so the request sees the same headers needsRetry later
                // reads.
                return requestHeaders;
            }

            @Override
            public int getRequestId() {
                return requestId;
            }
        };

        mInProgress = true;
        // The request object is created once here and reused unchanged by every retry.
        mHttpRequest.create();
        mHttpClient.request(getRequest());
    }

    private boolean needsRetry() {

        // Once cancelled, the request never retries, whatever the options say.
        if(clientErrorCode == NativeHttpClientCode.NATIVE_HTTP_CLIENT_CODE_ERR_ABORTED){
            return false;
        }

        boolean needsRetry = false;

        if( clientErrorCode == NativeHttpClientCode.NATIVE_HTTP_CLIENT_CODE_ERR_FAILED){
            // error unrelated to code return, retry is desired
            needsRetry = true;
            Logger.info(TAG, "NHC : NATIVE_HTTP_CLIENT_CODE_ERR_FAILED");
        } else if (requestOptions.getHttpOption(NativeHttpClientOption.NATIVE_HTTP_CLIENT_OPTION_RETRY_ON_CONTENT_TYPE_MISMATCH) == 1) {
            // Retry on the type of content mismatch
            Logger.info(TAG, "NHC : NATIVE_HTTP_CLIENT_OPTION_RETRY_ON_CONTENT_TYPE_MISMATCH");
            // The strings are compared exactly, so "application/json; charset=utf-8" against
            // "application/json" counts as a mismatch; a missing header on either side never
            // triggers a retry.
            if (mHttpRequest != null && !mHttpRequest.getResponseHeaders().isEmpty()) {
                String responseContentType = mHttpRequest.getResponseHeaders().get("Content-Type");
                String requestContentType = requestHeaders.get("Content-Type");
                Logger.info(TAG, "NHC : responseContentType: " + responseContentType + ", requestContentType: " + requestContentType);
                if (requestContentType != null && responseContentType != null) {
                    if (!requestContentType.equals(responseContentType)) {
                        needsRetry = true;
                    }
                }
            }
        }

        if(!needsRetry){
            return false;
        }

        int maxRetryCount = requestOptions.getHttpOption(NativeHttpClientOption.NATIVE_HTTP_CLIENT_OPTION_RETRY_COUNT);

        Logger.info(TAG, "NHC : retries " + retries + " of " + maxRetryCount);

        // Example with RETRY_COUNT 3: evaluations with retries at 0, 1 and 2 pass, and the fourth
        // returns false. A count of 0 or less clears the flag here.
        if(maxRetryCount > 0) {
            if(retries >= maxRetryCount){
                return false;
            } else {
                needsRetry = true;
            }
        } else {
            needsRetry = false;
        }

        timeReceived = (new Date()).getTime();
        duration = timeReceived - timeRequested;

        int maxRetryTimeout = requestOptions.getHttpOption(NativeHttpClientOption.NATIVE_HTTP_CLIENT_OPTION_RETRY_TIMEOUT);

        Logger.info(TAG, "NHC : duration " + duration + " of timeout " + maxRetryTimeout);

        // A positive RETRY_TIMEOUT sets the flag again while duration is within it. So with count
        // 0 and timeout 5000, retries continue until 5000 ms have passed since start.
        if(maxRetryTimeout > 0){
            if(duration > maxRetryTimeout){
                return false;
            } else {
                needsRetry = true;
            }
        }

        if(needsRetry){
            int backoff = requestOptions.getHttpOption(NativeHttpClientOption.NATIVE_HTTP_CLIENT_OPTION_RETRY_BACKOFF);
            int multi = requestOptions.getHttpOption(NativeHttpClientOption.NATIVE_HTTP_CLIENT_OPTION_RETRY_BACKOFF_MUL);
            // Example with backoff 500 and multiplier 2: delays of 500, 1000 and 2000 ms for
            // retries 0, 1 and 2; pow returns a double, which is truncated to long.
            retryDelay = (long) (backoff * Math.pow(multi, retries));
            retries++;
        } else {
            return false;
        }
        return true;
    }

    private void checkRetryOrFinish() {
        if(needsRetry()){
            requestRetry();
        } else {
            sendResponseToAppAndFinish();
        }
    }

    private void sendResponseToAppAndFinish() {

        // Measured again here so the report carries the total time up to delivery.
        timeReceived = (new Date()).getTime();
        duration = timeReceived - timeRequested;

        int length = 0;
        if(responseBody != null ){
            length = responseBody.length;
        }

        // Stays empty when start never built a request, which is the cancel-before-start case.
        String responseHeadersString = "";
        if (mHttpRequest != null) {
            responseHeadersString = mHttpRequest.getResponseHeadersString();
        }

        Logger.info(TAG, "NHC REQ " + " responding to app with "
            + "requestId: " + requestId
            + " retryCount: " + retries
            + " timeDuration: " + duration
            + " httpClientErrorCode: " + clientErrorCode.getNumVal()
            + " httpResponseCode: " + responseCode
            + " responseHeadersString: " + responseHeadersString
            + " headersLen: " + ((responseHeadersString != null) ? responseHeadersString.length() : 0)
            + " responseBody: " + responseBody
            + " responseLen: " + length
            + " timeReceived: " + timeReceived
        );

        // native
        NativeLib.native_libO7_NativeHttpClient_SendResponseToApp(
                requestId,
            clientErrorCode.getNumVal(),
            responseCode,
            errorMessage,
            (errorMessage != null ) ? errorMessage.length() : 0,
            responseHeadersString,
            ((responseHeadersString != null) ? responseHeadersString.length() : 0),
            responseBody,
            length,
            retries,
            duration,
            timeReceived);

        // The native side is told first, then the listener is told the request is done.
        finish();
    }

    public int cancelRequest() {
        // Set before anything else, so a callback arriving later sees ABORTED and skips the retry
        // path.
        clientErrorCode = NativeHttpClientCode.NATIVE_HTTP_CLIENT_CODE_ERR_ABORTED;

        if (mInProgress) {
            if (retryRunnable != null) {
                mHandler.removeCallbacks(retryRunnable);
            }
            Logger.info(TAG, "NHC cancel request in progress " + requestId + ".");
            errorMessage = "Abort! Abort! Abort!";
            mHttpRequest.cancel();
        }
        // Returns the id even when nothing was in flight.
        return requestId;
    }

    /**
     * Re-submits the same mHttpRequest on the Handler after retryDelay; timeRequested is not
     * reset.
     */
    private void requestRetry(){

        Logger.info(TAG, "NHC retry request " + requestId + " with delay: " + retryDelay + " lopper: " + Looper.myLooper());

        retryRunnable = new Runnable() {
            @Override
            public void run() {
                mHttpClient.request(getRequest());
            }
        };

        mHandler.postDelayed(retryRunnable, retryDelay);
    }

    /**
     * Each entry is expected in the form "Name: value"; split with limit -1 keeps an empty value,
     * so "Accept: " stores "Accept" with "".
     */
    private void processAndAddRequestHeaders(String[] headers) {
        if(headers != null && headers.length > 0){
            String[] keyValue;
            for(int i = 0; i < headers.length; i++) {
                keyValue = headers[i].split(": ", -1);
                requestHeaders.put(keyValue[0], keyValue[1]);
            }
        }
    }

    /**
     * Joins entries as "key: value" lines, each ending with a newline, in the map's key order; a
     * null map gives "".
     */
    public static String getHeaders(Map<String, String> m) {
        String s = "";
        if (m != null) {
            Set<String> keys = m.keySet();
            for (String key : keys) {
                s += key + ": " + m.get(key) + HEADERS_DELIMITER;
            }
        }
        return s;
    }

    /**
     * A listener must be registered before a result is sent; without one this throws after
     * logging.
     */
    public void finish() {
        if (listener != null) {
            listener.onFinished(requestId);
        } else {
            Logger.error("NHC Listener not registered!");
            throw new RuntimeException();
        }
    }

    public void setListener(NativeHttpResponseListener listener) {
        this.listener = listener;
    }

    public int getRequestId() {
        return requestId;
    }

    /**
     * The int request id is widened to long when passed here.
     */
    interface NativeHttpResponseListener {
        void onFinished(long requestId);
    }
}
