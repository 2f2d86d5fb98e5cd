// Stand-in for a Flurry native ad asset: a text shows in a TextView, an image as a solid colour.
package com.flurry.android.ads;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class FlurryAdNativeAsset {

    private final String value;
    private final boolean image;

    FlurryAdNativeAsset(String value, boolean image) {
        this.value = value;
        this.image = image;
    }

    public String getValue() {
        return value;
    }

    public void loadAssetIntoView(View view) {
        if (!image && view instanceof TextView) {
            ((TextView) view).setText(value);
        } else if (image) {
            view.setBackgroundColor(Color.LTGRAY);
        }
    }
}
