package com.ixtenix.inventory.interfaces;

/** Told when a full-page ad covers the game (softPause) and when it is gone (softResume). */
public interface O7SoftCallbacks {
    void softPause(O7AdInfo info);

    void softResume(O7AdInfo info);
}
