/* Stand-in for Firebase's FirebaseOptions: the project settings an app is set up with. */
package com.google.firebase;

public class FirebaseOptions {

    private String applicationId, apiKey, databaseUrl, projectId, storageBucket, gcmSenderId;

    public static class Builder {
        private final FirebaseOptions options = new FirebaseOptions();

        public Builder setApplicationId(String value) { options.applicationId = value; return this; }

        public Builder setApiKey(String value) { options.apiKey = value; return this; }

        public Builder setDatabaseUrl(String value) { options.databaseUrl = value; return this; }

        public Builder setProjectId(String value) { options.projectId = value; return this; }

        public Builder setStorageBucket(String value) { options.storageBucket = value; return this; }

        public Builder setGcmSenderId(String value) { options.gcmSenderId = value; return this; }

        /**
         * Returns the builder's own instance unchecked, so later setters change it; Firebase
         * builds a new one.
         */
        public FirebaseOptions build() { return options; }
    }
}
