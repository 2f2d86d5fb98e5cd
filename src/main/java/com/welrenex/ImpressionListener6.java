package com.welrenex;

/**
 * Forwards only impressions, to the owner's handler; load and dismiss events do nothing.
 */
public class ImpressionListener6 implements AdContent{

    private final AdHolder2 owner;


    public ImpressionListener6(AdHolder2 inOwner){
        owner = inOwner;
    }



    @Override
    public void onImpression(AdPlacement adPlacement) {
        AdHolder2.getLogger().debug("post impresssion");
        AdHolder2.getHandler(owner).handle(adPlacement);

    }

    @Override
    public void onStart(AdPlacement adPlacement) {


    }

    @Override
    public void onDismissed(AdPlacement adPlacement) {


    }
}
