/*
 * A callback that takes an Activity, keeps its ActivityHost owner and returns null without doing
 * any work.
 */
package com.welrenex;

import android.app.Activity;

public class ActivityFunction implements Callback2<Void, Activity> {

    public ActivityFunction(ActivityHost owner) {

        this.owner = owner;
    }

    public final ActivityHost owner;


    @Override
    public Void call(Activity context) {

        return null;
    }
}
