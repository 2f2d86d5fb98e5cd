/*
 * Runnable that fills the provider's content ad view with the listener's content ad and adds it to
 * the listener's layout.
 */
package com.welrenex;

public class ViewAttachRunnable implements Runnable {

    public final AdMobContentAdListener owner;

    public ViewAttachRunnable(AdMobContentAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The view is stored on the listener first, so it is the same instance that gets populated
        // and added.
        owner.contentAdView = AdMobProvider.getContentAdView(owner.provider);
        AdMobProvider.populateContentAdView(owner.provider, owner.contentAd, owner.contentAdView);
        owner.layout.addView(owner.contentAdView);
    }
}
