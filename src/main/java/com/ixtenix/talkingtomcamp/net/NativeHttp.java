package com.ixtenix.talkingtomcamp.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientOption;
import com.ixtenix.talkingtomcamp.net.http.OkHttpClientImpl;
import com.ixtenix.talkingtomcamp.net.interfaces.HttpClient;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide singleton that runs queued requests one at a time on its own looper thread, polling
 * the queue every getDelay() milliseconds.
 */
public class NativeHttp {

    /** Context passed on creation. */
    private Context context;
    

    final private static int NATIVE_HTTP_CLIENT_HEADERS_MAX = 10;
    private static final String TAG = NativeHttp.class.getSimpleName();

    private static NativeHttp mInstance;
    /** Thread that processes requests */
    private Thread mNetworkThread;
    private volatile Handler mHandler;
    private boolean requestInProgress;

    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    private NativeHttpClientOptions mGlobalHttpOptions = new NativeHttpClientOptions();
    private NativeHttpQueue mNativeQueue = new NativeHttpQueue();
	private HttpClient mHttpClient;

    private NativeHttp(Context context) {
        this.context = context;
        mHttpClient = new OkHttpClientImpl();
    }

    /**
     * Only the first caller's context is kept; later contexts are ignored.
     */
    public static synchronized NativeHttp getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NativeHttp(context);
        }
        return mInstance;
    }

    /**
     * Prepare the internal network thread for processing requests from
     * the queue.
     */
    private void createQueueThread() {

    	Logger.info(TAG, "TTFB createQueueThread");
        mNetworkThread = new Thread(new Runnable() {
            @Override
            public void run() {
            	Logger.info(TAG, "TTFB run mNetworkThread");
                // The looper must exist before the Handler is created, so the handler posts to
                // this thread.
                Looper.prepare();

                // mHandler is set only once this thread runs; init waits until a handler is set,
                // so requests submitted after init get one.
                mHandler = new Handler();
                mHandler.postDelayed(runRequest, getDelay());

                Looper.loop();
            }
        });
    }

    /**
     * Start the network thread
     */
    private void startQueueThreadLoop() {
    	Logger.info(TAG, "TTFB startQueueThreadLoop");
        mNetworkThread.start();
        while (mHandler == null) Thread.yield();
    }

    /**
     * Stop the queue thread loop
     */
    private void stopQueueThreadLoop() {
        Handler handler = mHandler;
        if (handler != null) {
            handler.removeCallbacks(runRequest);
            handler.getLooper().quit();
        }
        mHandler = null;
        mNetworkThread = null;
    }

    /**
     * Get delay that specifies how long the network thread should sleep before
     * processing next request in the queue.
     */
    private int getDelay() {
        int val = getGlobalOption(NativeHttpClientOption.NATIVE_HTTP_CLIENT_OPTION_THREAD_SLEEP.getNumVal());
        // An unset option defaults to a 50 ms tick.
        val = val == Integer.MIN_VALUE ? 50 : val;
        return val;
    }

    /**
     * Main loop in the request processing thread. This loop is called after
     * a specified delay from {@link #getDelay()} and starts the next request
     * only if none is in progress and one is waiting in the queue.
     */
    private void processNextRequest() {
        // The running request stays at the head of the queue until requestFinished removes it and
        // clears this flag.
        if (requestInProgress) {
            //do nothing, let us do only one request at a time
        }
        else {
            if (mNativeQueue.hasNext()) {
                requestInProgress = true;
                NativeHttpRequest request = mNativeQueue.getFirst();
                request.setListener(new NativeHttpRequest.NativeHttpResponseListener() {
                    @Override
                    public void onFinished(long requestId) {
                        requestFinished(requestId);
                    }
                });
                request.start();
            }
        }
    }

    /**
     * Handle request finished event.
     */
    private void requestFinished(long requestId) {
        mNativeQueue.removeRequestFromQueue(requestId);
        requestInProgress = false;
    }

    private Runnable runRequest = new Runnable() {
        @Override
        public void run() {
        	Logger.info(TAG, "TTFB run runRequest loop");

            processNextRequest();
            // Re-posts itself every tick. The delay is re-read each time, so a changed sleep
            // option applies from the next tick.
            Handler handler = mHandler;
            if (handler != null && handler.getLooper() == Looper.myLooper()) {
                handler.postDelayed(runRequest, getDelay());
            }
        }
    };

    public int requestSubmit(NativeHttpClientRequest req) {
        
        NativeHttpRequest request = new NativeHttpRequest(getNextRequestId(),
                mHandler, mHttpClient, req, mGlobalHttpOptions);

        // Not started here; the network thread picks it up on a later tick.
        mNativeQueue.add(request);
        return request.getRequestId();
    }

    public int requestCancel(long reqId) {
        Logger.info(TAG, "Request " + reqId + " cancel request!");

        NativeHttpRequest request = mNativeQueue.getRequest(reqId);
        if (request == null) {
            Logger.error("Request " + reqId + " not found!");
        } else {
            return request.cancelRequest();
        }
        // -1 means the id is not queued, either never submitted or already finished.
        return -1;
    }

    public int init() {
        // Options set before init are discarded.
        mGlobalHttpOptions = new NativeHttpClientOptions();
        createQueueThread();
        startQueueThreadLoop();
        return 0;
    }

    public void cleanup() {
        mNativeQueue.clear();
        mGlobalHttpOptions = new NativeHttpClientOptions();
        stopQueueThreadLoop();
    }

    private int getNextRequestId() {
        // Ids start at 1 and are unique for the process.
        return mSequenceGenerator.incrementAndGet();
    }

    /* Options */
    public int setGlobalOption(int option, int value) {
        // Returns the previous value, or Integer.MIN_VALUE if the option was unset.
        return mGlobalHttpOptions.setHttpOption(option, value);
    }

    public int getGlobalOption(int option) {
        return mGlobalHttpOptions.getHttpOption(option);
    }



    public int getQueueSize() {
        return mNativeQueue.getSize();
    }

}
