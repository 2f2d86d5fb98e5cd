/*
 * Closes the dispatcher when the Back key reaches the view.
 */
package com.welrenex;

import android.view.KeyEvent;
import android.view.View;

public class KeyBackListener implements View.OnKeyListener {
    public KeyBackListener(AdEventDispatcher owner) {

        this.owner = owner;
    }

    public final AdEventDispatcher owner;

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            owner.close();
        }

        // Returning false leaves the event unconsumed, so other handlers still see Back. There is
        // no check on the key action, so both key down and key up call close.
        return false;
    }
}
