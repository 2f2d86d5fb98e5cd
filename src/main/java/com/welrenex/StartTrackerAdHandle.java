package com.welrenex;

/**
 * Ad handle holding only its owning start tracker.
 */
public class StartTrackerAdHandle implements AdHandle {

    public StartTrackerAdHandle(MintegralAdapter owner) {

        this.owner = owner;
    }

    public final MintegralAdapter owner;
}
