/*
 * Forwards an activity resume to the banner session. It is a callback that takes the Activity and
 * returns nothing, and it acts only when a session exists and reports itself ready.
 */
package com.welrenex;

import android.app.Activity;

public class ActivityResumeTask implements Callback2<Void, Activity> {


    public final BannerSession session;
    public final AdMobProvider owner;

    public ActivityResumeTask(
            final AdMobProvider ownerIn, final BannerSession sessionIn) {
        owner = ownerIn;
        session = sessionIn;
    }


    @Override
    public Void call(final Activity input) {
        if ( session != null && session.isReady() ) {
            session.onActivityResumed(input);
        }
        return null;
    }
}
