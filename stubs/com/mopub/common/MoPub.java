/* Stand-in for the MoPub SDK: its start; initialization finishes on the main looper. */
package com.mopub.common;

import android.content.Context;

import com.google.android.gms.ads.internal.Placeholder;

public class MoPub {
    static volatile Context context;

    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        MoPub.context = context;
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }

    /** The context the SDK was started with. */
    public static Context getContext() {
        return context;
    }
}
