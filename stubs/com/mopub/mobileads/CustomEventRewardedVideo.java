/* Stand-in for the MoPub SDK: the base of a rewarded-video custom event, which MoPub builds by class name and drives. */
package com.mopub.mobileads;

import android.app.Activity;

import java.util.Map;

public abstract class CustomEventRewardedVideo {
    protected abstract void loadWithSdkInitialized(Activity activity, Map<String, Object> localExtras,
            Map<String, String> serverExtras);

    protected abstract boolean hasVideoAvailable();

    protected abstract void showVideo();

    protected abstract void onInvalidate();
}
