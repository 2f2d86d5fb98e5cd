/*
 * Application subclass that only logs once its base context is attached; super must run first.
 */
package com.mivefen.talkingtomcamp;

import android.app.Application;
import android.content.Context;

import com.ixtenix.funnetworks.util.Logger;

public class TalkingTomCampApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Logger.debug("Swamp", "application multidex init");
    }
}
