/* Stand-in for the MoPub SDK: hears that its start finished. */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
