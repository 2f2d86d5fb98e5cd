/* Stand-in for Google Mobile Ads: native ad options. */
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    public static final int ORIENTATION_PORTRAIT = 1;

    NativeAdOptions() {
    }

    public static final class Builder {
        /**
         * The orientation is ignored; the library's builder keeps it.
         */
        public Builder setImageOrientation(int orientation) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
