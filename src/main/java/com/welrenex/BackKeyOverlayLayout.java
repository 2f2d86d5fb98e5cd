/*
 * Relative layout that runs a dismiss callback whenever a back-key event passes through it, then
 * dispatches the event as usual.
 */
package com.welrenex;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class BackKeyOverlayLayout extends RelativeLayout {
    public final OverlayManager owner;
    public final Callback2 callback;

    public BackKeyOverlayLayout(OverlayManager overlayManager, Context context, Callback2 doAdDismiss) {
        super(context);
        owner = overlayManager;
        callback = doAdDismiss;

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key code is checked, not the action, so a back press that delivers both a down
        // event and an up event calls the callback once for each.
        if (event.getKeyCode ( ) == KeyEvent.KEYCODE_BACK) {
            OverlayManager.getLogger().debug("postitial backkey overlay 2");
            callback.call(null);
        }
        return super.dispatchKeyEvent(event);
    }
}
