/*
 * Holds one shared OkHttpClient, which OkHttpRequest reads through getClient() to derive its
 * per-call clients. request() hands the work to the request object's own request().
 */
package com.ixtenix.talkingtomcamp.net.http;

import com.ixtenix.talkingtomcamp.net.interfaces.HttpClient;
import com.ixtenix.talkingtomcamp.net.interfaces.HttpRequest;

import okhttp3.OkHttpClient;

public class OkHttpClientImpl implements HttpClient {
    OkHttpClient client = new OkHttpClient();

    @Override
    public void request( HttpRequest request ) {
        request.request();
    }

    @Override
    public void cancel( HttpRequest request ) {

    }

    @Override
    public Object getClient( ) {
        return client;
    }
}
