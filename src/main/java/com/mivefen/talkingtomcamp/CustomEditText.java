/*
 * An EditText that logs the key events it dispatches. When Back reaches it before the input
 * method, it hides the soft keyboard and tells an optional HideCallback, so the owner can hide its
 * related UI. The event is not consumed there and goes on through normal key handling.
 */
package com.mivefen.talkingtomcamp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixtenix.funnetworks.util.Logger;

public class CustomEditText extends EditText {

    /**
     * Set only by the two-argument constructor; the other constructors leave it null, which is why
     * onKeyPreIme reads getContext() instead.
     */
    Context context;

    public CustomEditText(Context context) {
        super(context);
        Logger.debug("TTFB", "[TTFB] CustomEditText");
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Logger.debug("TTFB", "[TTFB] CustomEditText");
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.debug("TTFB", "[TTFB] CustomEditText");
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        Logger.debug("TTFB", "[TTFB] dispatchKeyEventPreIme custom edittext : " + event.getKeyCode());
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger.debug("TTFB", "[TTFB] dispatchKeyEvent custom edittext : " + event.getKeyCode());
        // Back is only logged here; every key, Back included, still goes to super unchanged.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Logger.debug("Test", "Back Pressed");
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Logger.debug("TTFB", "[TTFB] onKeyPreIme : " + keyCode);
        // Back is caught before the input method handles it. The keyboard is closed for this
        // view's window token with no flags, and then the callback runs if one was set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(this.getWindowToken(), 0);
            if (hideCallback != null) hideCallback.hideUI();
        }

        // Returning false leaves the event unconsumed, so later handlers still receive Back after
        // the keyboard has been hidden.
        return false;
    }

    interface HideCallback {
        void hideUI();
    }

    /**
     * Null until setHideCallback is called; onKeyPreIme skips the call while it is null.
     */
    private HideCallback hideCallback;

    public void setHideCallback(HideCallback hc) {
        hideCallback = hc;
    }
}
