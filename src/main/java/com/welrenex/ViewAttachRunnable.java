package com.welrenex;

/**
 * Creates the content ad view, binds the ad to it, and only then adds it to the container.
 */
public class ViewAttachRunnable implements Runnable {

    public final AdDelegate owner;

    public ViewAttachRunnable(AdDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.holder.contentAdView = AdMobProvider.getContentAdView(owner.holder.provider);
        AdMobProvider.bindContentAd(owner.holder.provider, owner.target, owner.holder.contentAdView);
        owner.container.addView(owner.holder.contentAdView);
    }
}
