/*
 * loadAd builds the ad's view, false when it can't; getView returns it.
 */
package com.ixtenix.inventory.s2s.presenters.interfaces;

import android.app.Activity;
import android.view.View;

public interface MRAIDPresenter {
    boolean loadAd(Activity activity);

    View getView();
}
