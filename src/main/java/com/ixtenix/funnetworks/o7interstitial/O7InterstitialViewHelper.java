package com.ixtenix.funnetworks.o7interstitial;

import android.app.Activity;

import com.ixtenix.funnetworks.ui.SoftViewHelper;

/** Shows a house interstitial's page over the game and tells when it shows and hides. */
public abstract class O7InterstitialViewHelper extends SoftViewHelper {

    public O7InterstitialViewHelper(Activity activity, int placeholderId) {
        super(activity, placeholderId);
    }

    @Override
    protected final void onShown() {
        notifyO7InterstitialShown();
    }

    @Override
    protected final void onHidden() {
        notifyO7InterstitialHidden();
    }

    public abstract void notifyO7InterstitialShown();

    public abstract void notifyO7InterstitialHidden();
}
