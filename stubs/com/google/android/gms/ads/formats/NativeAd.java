/* Stand-in for Google Mobile Ads: a native ad and its images. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    final Image image;

    NativeAd(Context context) {
        final Drawable drawable = new ColorDrawable(Color.GRAY);
        image = new Image() {
            public Drawable getDrawable() {
                return drawable;
            }

            public Uri getUri() {
                return Uri.EMPTY;
            }

            public double getScale() {
                return 1;
            }
        };
    }

    public List<Image> getImages() {
        return Collections.singletonList(image);
    }

    /**
     * Fixed placeholder text here and in getBody and getCallToAction, unlike the library, which
     * returns the loaded ad's assets.
     */
    public CharSequence getHeadline() {
        return "Placeholder ad";
    }

    public CharSequence getBody() {
        return "A placeholder of the Google Mobile Ads stand-in";
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
