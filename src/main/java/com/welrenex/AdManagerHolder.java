/*
 * AdFactory that builds one YuMeAdProvider at construction from the DeviceInfo's context and the
 * config supplier. Every create call returns that same instance.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;

public class AdManagerHolder implements AdFactory {

    public static final Logger2 logger = LoggerFactory.getLogger(AdManagerHolder.class);
    public final YuMeAdProvider adManager;

    public final Context context;


    public final DeviceInfo config;
    public final ConfigSupplier adProvider;

    public AdManagerHolder(DeviceInfo c,
                           ConfigSupplier adProvider,
                           ExecutorService executor) {

        this.config = c;
        this.adProvider = adProvider;

        context = c.getContext();

        adManager = new YuMeAdProvider(context, c, adProvider);

    }

    /**
     * Static, and it passes the activity to YuMeAdProvider's static setter, not to the held
     * instance.
     */
    public static void handleActivity(Activity activity) {
        YuMeAdProvider.setActivity(activity);
    }


    @Override
    public AdProvider create() {
        return adManager;
    }


}
