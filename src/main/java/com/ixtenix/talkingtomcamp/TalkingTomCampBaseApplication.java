/*
 * Application base on MultiDexApplication whose overrides only log in attachBaseContext and
 * otherwise defer to the superclass, which handles multidex setup.
 */
package com.ixtenix.talkingtomcamp;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.ixtenix.funnetworks.util.Logger;

public class TalkingTomCampBaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        Logger.info("[TTFB] TalkingTomCampApplication attachBaseContext()");
        super.attachBaseContext(base);
    }
}
