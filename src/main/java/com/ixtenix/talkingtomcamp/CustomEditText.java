/*
 * EditText that hides the soft keyboard and notifies an optional callback when the back key
 * reaches it before the input method. The dispatch overrides only log and pass events on, and
 * onKeyPreIme always returns false so back still goes through normal handling after the keyboard
 * is hidden.
 */
package com.ixtenix.talkingtomcamp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixtenix.funnetworks.util.Logger;

public class CustomEditText extends EditText {

    private HideCallback hideCallback;
    /**
     * Kept from the constructor to look up the input method service in onKeyPreIme.
     */
    Context context;

    public CustomEditText(Context context) {
        super(context);
        this.context = context;
        Logger.debug("TTFB","[TTFB] CustomEditText");
    }
    public void setHideCallback(HideCallback hideCallback) {
        this.hideCallback = hideCallback;
    }
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Logger.debug("TTFB","[TTFB] CustomEditText");
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Logger.debug("TTFB","[TTFB] CustomEditText");
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        Logger.debug("TTFB","[TTFB] dispatchKeyEventPreIme custom edittext : " + event.getKeyCode());
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger.debug("TTFB","[TTFB] dispatchKeyEvent custom edittext : " + event.getKeyCode());
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            Logger.debug("Test","Back Pressed");

        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Logger.debug("TTFB","[TTFB] onKeyPreIme : " + keyCode);
        // The key action is not checked, so both the down and up events of one back press run this
        // block and hideUI can be called twice.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getWindowToken(), 0);
            if (hideCallback != null) {
                hideCallback.hideUI();
            }
        }
        return false;
    }
    interface HideCallback {
        void hideUI();
    }
}
