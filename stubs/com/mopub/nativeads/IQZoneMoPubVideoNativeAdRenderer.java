/* Stand-in for the ad SDK's MoPub video native renderer: lets MoPubNative deliver video native ads. */
package com.mopub.nativeads;

public class IQZoneMoPubVideoNativeAdRenderer {
}
