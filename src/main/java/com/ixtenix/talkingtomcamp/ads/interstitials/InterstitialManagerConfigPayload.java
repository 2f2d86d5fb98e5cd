package com.ixtenix.talkingtomcamp.ads.interstitials;

import com.ixtenix.funnetworks.util.NonObfuscatable;

import java.util.Arrays;
import java.util.List;

/** The grid's interstitial and banner rules: "ad": {"aC": {...}}. */
public class InterstitialManagerConfigPayload implements NonObfuscatable {
    public Ad ad;

    public static class Ad implements NonObfuscatable {
        public AC aC;
    }

    public static class AC implements NonObfuscatable {
        public List<ISTs> transitions;
        public String[] interstitialPreloadTimeouts;
        public String[] interstitialTimeouts;
        public int interstitialInitialSilenceTime;
        public int interstitialInitialSilenceSessions;
        public Banner banner;
    }

    public static class ISTs implements NonObfuscatable {
        public String from;
        public String to;

        @Override
        public String toString() {
            return from + "->" + to;
        }
    }

    public static class Banner implements NonObfuscatable {
        public List<String> showOnScreens;
    }

    @Override
    public String toString() {
        AC c = ad.aC;
        return "transitions=" + c.transitions + ", preloadTimeouts=" + Arrays.toString(c.interstitialPreloadTimeouts)
                + ", timeouts=" + Arrays.toString(c.interstitialTimeouts) + ", silenceTime=" + c.interstitialInitialSilenceTime
                + ", silenceSessions=" + c.interstitialInitialSilenceSessions
                + ", bannerScreens=" + (c.banner == null ? null : c.banner.showOnScreens);
    }
}
