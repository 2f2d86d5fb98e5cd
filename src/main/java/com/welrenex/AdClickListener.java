/*
 * Records each click on its view by putting "true" under AD_CLICKED in the property map it was
 * built with; the presenter is only stored.
 */
package com.welrenex;

import android.view.View;

public class AdClickListener implements View.OnClickListener {

	public final ObservableStringMap propertyStates;
	
	public final AdPresenter owner;
	
	public AdClickListener(AdPresenter cm, ObservableStringMap dismissAd) {
		this.owner = cm;
		this.propertyStates = dismissAd;
	}

	@Override
	public void onClick(View v) {
		propertyStates.put("AD_CLICKED", "true");
	}

}
