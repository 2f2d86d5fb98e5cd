/*
 * Forwards only impression events to the callback that NonActivityExpiringAd exposes for the
 * owner, passing the placement along. Start and dismissal events are accepted and ignored.
 */
package com.welrenex;

public class ImpressionListener6 implements AdContent{

    private final NonActivityExpiringAd owner;


    public ImpressionListener6(NonActivityExpiringAd inOwner){
        owner = inOwner;
    }



    @Override
    public void onImpression(AdPlacement adPlacement) {
        NonActivityExpiringAd.getLogger().debug("post impresssion");
        NonActivityExpiringAd.callbackOf(owner).call(adPlacement);

    }

    @Override
    public void onStart(AdPlacement adPlacement) {


    }

    @Override
    public void onDismissed(AdPlacement adPlacement) {


    }
}
