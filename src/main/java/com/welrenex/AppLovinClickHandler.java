/*
 * Records an AppLovin ad click as the string "true" under the AD_CLICKED key of the property
 * holder's state map. Repeated clicks just rewrite the same entry.
 */
package com.welrenex;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public class AppLovinClickHandler implements AppLovinAdClickListener {
    public final AppLovinAdSession owner;
    public final PropertyHolder propertyHolder;
    public AppLovinClickHandler(AppLovinAdSession owner, final PropertyHolder propertyHolder) {
        this.owner = owner;
        this.propertyHolder = propertyHolder;
    }
    @Override
    public void adClicked(AppLovinAd ad) {
        propertyHolder.getPropertyStates().put("AD_CLICKED","true");
    }


}
