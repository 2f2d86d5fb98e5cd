/*
 * Touch listener that consumes only move events. The view's own touch handling therefore never
 * sees drags, while downs, ups, cancels and other actions pass through.
 */
package com.welrenex;

import android.view.MotionEvent;
import android.view.View;

public class TouchBlocker implements View.OnTouchListener {
    public final RenderHost owner;

    public TouchBlocker(RenderHost renderHost) {
        this.owner = renderHost;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action codes follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel. Every other
            // code returns false.
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
            case 5:
            case 6:
            default:
                return false;
        }
    }
}
