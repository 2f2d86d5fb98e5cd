// Stand-in for the Flurry agent's session listener.
package com.flurry.android;

public interface FlurryAgentListener {

    void onSessionStarted();
}
