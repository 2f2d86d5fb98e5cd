package com.welrenex;

import android.view.View;

/**
 * An ad's Android view.
 */
public interface AdViewHolder extends AdView2<View> {
}
