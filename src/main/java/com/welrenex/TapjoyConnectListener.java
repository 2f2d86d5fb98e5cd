/*
 * Handles the Tapjoy connect result for a TapjoyConnectTask and stores the outcome in
 * TapjoyPlacementManager, keyed by the task's connector. A failure, or a success while skipping is
 * allowed, only marks the connector ready. Any other success builds a placement for the mediation
 * id and tags it with a mediation name and adapter version. It then attaches a video listener and
 * requests content if the matching connection is live.
 */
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
		// A failed connect still sets ready to true, the same state the skip path sets.
		TapjoyPlacementManager.setReady(owner.connector, true);
	}
	
	@Override
	public void onConnectSuccess() {
		// The activity is handed to Tapjoy before either branch runs, including the skip path.
		Tapjoy.setActivity(owner.activity);
		if(TapjoyPlacementManager.isAllowSkip(owner.connector)) {
			TapjoyPlacementManager.setReady(owner.connector, true);
		} else {
			TapjoyPlacementListener tpl = new TapjoyPlacementListener(this);
			
			// Test mode picks the limited placement here and the limited connection check below,
			// so the two choices stay paired.
			if(TapjoyPlacementManager.isTestMode(owner.connector)) {
				TapjoyPlacementManager.setPlacement(owner.connector, Tapjoy.getLimitedPlacement(TapjoyPlacementManager.getMediationId(owner.connector), tpl));
			} else {
				TapjoyPlacementManager.setPlacement(owner.connector, Tapjoy.getPlacement(TapjoyPlacementManager.getMediationId(owner.connector), tpl));
			}
			TapjoyPlacementManager.getPlacement(owner.connector).setMediationName("welrenex");

			// The adapter version is the literal prefix 2.3. followed by the value from
			// CoreValues.getCV.
			TapjoyPlacementManager.getPlacement(owner.connector).setAdapterVersion("2.3." + CoreValues.getCV());
			
			TapjoyPlacementManager.getPlacement(owner.connector).setVideoListener(new TapjoyVideoListener(this));
			if(TapjoyPlacementManager.isTestMode(owner.connector)) {
				// If the connection check fails, no content is requested, and this method does not
				// mark the connector ready.
				if(Tapjoy.isLimitedConnected()) {
					TapjoyPlacementManager.getPlacement(owner.connector).requestContent();
				}
			} else {
				if(Tapjoy.isConnected()) {
					TapjoyPlacementManager.getPlacement(owner.connector).requestContent();
				}
			}

		}
	}
}
