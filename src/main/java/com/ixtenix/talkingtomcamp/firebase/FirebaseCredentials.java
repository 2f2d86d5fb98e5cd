package com.ixtenix.talkingtomcamp.firebase;

/**
 * Firebase project settings handed over by the native side to FirebaseChat.init.
 */
public class FirebaseCredentials {
    public String applicationId;
    public String apiKey;
    public String databaseUrl;
    public String projectId;
    public String storageBucket;
    public String gcmSenderId;
}
