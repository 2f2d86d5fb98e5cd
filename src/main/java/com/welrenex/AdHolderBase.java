/*
 * Base holder that keeps the context and callback object an ad works with, plus a shared logger;
 * onStart does nothing here.
 */
package com.welrenex;

import android.content.Context;

public class AdHolderBase {

    public final AdCallbacks config;
    public final Context context;
    public static final Logger2 logger = LoggerFactory.getLogger(AdHolderBase.class);

    public void onStart() {
    }

    public AdHolderBase(Context context, AdCallbacks config) {
        this.config = config;
        this.context = context;
    }

}
