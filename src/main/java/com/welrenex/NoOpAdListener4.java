/*
 * Session listener whose shown, finished, clicked and dismissed callbacks all do nothing. It only
 * holds the AppLovinAdSession.
 */
package com.welrenex;

public class NoOpAdListener4 implements SessionManager.SessionListener {

    public final AppLovinAdSession owner;

    public NoOpAdListener4(AppLovinAdSession owner) {
        this.owner = owner;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onFinished(boolean timeout) {

    }

    @Override
    public void adClicked() {

    }

    @Override
    public void adDismissed() {

    }

}
