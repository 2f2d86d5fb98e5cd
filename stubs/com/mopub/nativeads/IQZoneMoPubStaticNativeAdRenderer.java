/* Stand-in for the ad SDK's MoPub static native renderer: lets MoPubNative deliver static native ads. */
package com.mopub.nativeads;

public class IQZoneMoPubStaticNativeAdRenderer {
}
