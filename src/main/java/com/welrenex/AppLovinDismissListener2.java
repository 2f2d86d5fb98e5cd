/*
 * Marks an AppLovin ad as dismissed by setting ON_DISMISSED to "true" in the holder's property
 * states when the ad is hidden; display events change nothing.
 */
package com.welrenex;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinDismissListener2 implements AppLovinAdDisplayListener{
	
	public final AppLovinAdSession owner;
	public final PropertyHolder propertyHolder;
	
	public AppLovinDismissListener2(AppLovinAdSession appLovinAdSession,
			PropertyHolder properties) {
		this.owner = appLovinAdSession;
		this.propertyHolder = properties;
		
		
	}

	@Override
	public void adDisplayed(AppLovinAd arg0) {
		
	}

	@Override
	public void adHidden(AppLovinAd arg0) {
		
		propertyHolder.getPropertyStates().put("ON_DISMISSED", "true");
		
	}

}
