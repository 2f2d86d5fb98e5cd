package com.welrenex;

/**
 * Ad handle holding only its owning start tracker.
 */
public class StartTrackerAdHandle implements AdHandle {

    public StartTrackerAdHandle(AdStartTracker owner) {

        this.owner = owner;
    }

    public final AdStartTracker owner;
}
