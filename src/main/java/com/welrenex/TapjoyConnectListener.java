package com.welrenex;

import com.welrenex.engine.CoreValues;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

public class TapjoyConnectListener implements TJConnectListener {
	public final TapjoyConnectTask owner;
	
	public TapjoyConnectListener(TapjoyConnectTask tapjoyConnectTask) {
		owner = tapjoyConnectTask;
	}
	
	@Override
	public void onConnectFailure() {
		TapjoyManager.setReady(owner.connector, true);
	}
	
	@Override
	public void onConnectSuccess() {
		Tapjoy.setActivity(owner.activity);
		if(TapjoyManager.isAllowSkip(owner.connector)) {
			TapjoyManager.setReady(owner.connector, true);
		} else {
			TapjoyPlacementListener tpl = new TapjoyPlacementListener(this);
			
			// Test mode uses the limited placement and the limited connection check below. Both
			// choices must agree.
			if(TapjoyManager.isTestMode(owner.connector)) {
				TapjoyManager.setPlacement(owner.connector, Tapjoy.getLimitedPlacement(TapjoyManager.getMediationId(owner.connector), tpl));
			} else {
				TapjoyManager.setPlacement(owner.connector, Tapjoy.getPlacement(TapjoyManager.getMediationId(owner.connector), tpl));
			}
			TapjoyManager.getPlacement(owner.connector).setMediationName("welrenex");

			TapjoyManager.getPlacement(owner.connector).setAdapterVersion("2.3." + CoreValues.getCV());
			
			TapjoyManager.getPlacement(owner.connector).setVideoListener(new TapjoyVideoListener(this));
			// Content is requested only if the matching connection is up. Otherwise this listener
			// requests nothing further.
			if(TapjoyManager.isTestMode(owner.connector)) {
				if(Tapjoy.isLimitedConnected()) {
					TapjoyManager.getPlacement(owner.connector).requestContent();
				}
			} else {
				if(Tapjoy.isConnected()) {
					TapjoyManager.getPlacement(owner.connector).requestContent();
				}
			}

		}
	}
}
