/*
 * Application that copies build settings into AppConfig at startup and creates the crash handler,
 * whose callback finishes MainActivity's task. setPid later forwards a player ID to that handler.
 */
package com.ixtenix.talkingtomcamp;

import android.content.Context;

import com.ixtenix.funnetworks.AppConfig;
import com.ixtenix.funnetworks.exceptions.OnTopExceptionCallback;
import com.ixtenix.funnetworks.util.Logger;
import com.mivefen.talkingtomcamp.MainActivity;

public class TalkingTomCampApplication extends TalkingTomCampBaseApplication {

    private static final boolean USE_CRASH_REPORTING = true;

    private TTCTopExceptionHandler exceptionHandler;

    public TTCTopExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    /**
     * Captured once when the class is initialized.
     */
    public static final long startupTime = System.currentTimeMillis();

    public static long getStartupTime() {
        return startupTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.info("[TTFB] TalkingTomCampApplication onCreate()");
        //Drop verbose logging
        AppConfig.DEBUG = BuildConfigWrapper.getDebug();
        AppConfig.setO7BuildType(BuildConfigWrapper.getBuildType());

        AppConfig.BUILD_VENDOR = BuildConfig.VENDOR;

        AppConfig.STORE_GROUP = "googleplay";

        Logger.info("[TTFB] TalkingTomCampApplication BuildConfig.FLAVOR=" + AppConfig.BUILD_VENDOR);



        // The callback closes MainActivity together with the activities below it in the same task
        // through finishAffinity.
        exceptionHandler = new TTCTopExceptionHandler(new OnTopExceptionCallback() {
            @Override
            public void safelyCloseAndFinish() {
                Thread thread = exceptionHandler.thread;
                Logger.info("[TTFB] Exception OnTopExceptionCallback safelyCloseAndFinish");
                MainActivity.getInstance().finishAffinity();
            }
        }, this);

        String pkgName = getPackageName();
        if (pkgName != null && pkgName.contains("com.mivefen")) {
            String newPkgName = pkgName.replace("com.mivefen", "com.ixtenix");
            Logger.info("[TTFB] overriding package name for amo2 to: " + newPkgName);
        }
    }

    public void setPid(String playerId) {
        // Calls made before onCreate has built the handler have no effect.
        if (exceptionHandler != null) {
            Logger.info("[TTFB] Setting pid=" + playerId + " TTCTopExceptionHandler.");
            exceptionHandler.setPlayerId(playerId);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        Logger.info("[TTFB] TalkingTomCampApplication attachBaseContext()");
        super.attachBaseContext(base);
    }
}
