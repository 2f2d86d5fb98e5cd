/*
 * Receives Tapjoy placement events for the connector two owner links up. Clicks go to that
 * connector's ad callback, if one exists. A dismissal schedules a DismissRunnable, and for
 * rewardable placements a later PostitialCheckRunnable, then requests the currency balance. A
 * request failure marks the connector ready. The other events are only logged or ignored.
 */
package com.welrenex;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

public class TapjoyPlacementListener implements TJPlacementListener {
	public final TapjoyConnectListener owner;

	public TapjoyPlacementListener(TapjoyConnectListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(TJPlacement placement) {
		TapjoyPlacementManager.getLogger().d("tapjoy onClick");
		// The callback may be null, for example when no ad callback is registered, so every use is
		// guarded.
		AdInstanceHolder.AdCallback c = TapjoyPlacementManager.getCallback(owner.owner.connector);
		if (c != null) {
			c.adClicked();
		}
	}

	@Override
	public void onContentDismiss(TJPlacement placement) {
		TapjoyPlacementManager.getLogger().d("tapjoy onContentDismiss");
		AdInstanceHolder.AdCallback c = TapjoyPlacementManager.getCallback(owner.owner.connector);
		if (c != null) {
			// Both tasks go on the same handler. The 1000 ms dismissal always runs before the 2000
			// ms check posted after it.
			owner.owner.handler.postDelayed(new DismissRunnable(this, c), 1000);
			if (TapjoyPlacementManager.isRewardable(owner.owner.connector)) {
				owner.owner.handler.postDelayed(new PostitialCheckRunnable(this, c), 2000);
			}

		}
		// The balance is requested on every dismissal, whether or not a callback was found.
		Tapjoy.getCurrencyBalance(new CurrencyBalanceListener(this));
	}

	@Override
	public void onContentReady(TJPlacement placement) {

	}

	@Override
	public void onContentShow(TJPlacement placement) {
		TapjoyPlacementManager.getLogger().d("tapjoy onContentShow");
	}

	@Override
	public void onPurchaseRequest(TJPlacement placement,
			TJActionRequest request, String productId) {
		TapjoyPlacementManager.getLogger().d("onPurchaseRequest");
	}

	@Override
	public void onRequestFailure(TJPlacement placement, TJError error) {
		// A failed request still sets ready to true for the connector.
		TapjoyPlacementManager.setReady(owner.owner.connector, true);
	}

	@Override
	public void onRequestSuccess(TJPlacement placement) {

	}

	@Override
	public void onRewardRequest(TJPlacement placement,
			TJActionRequest request, String itemId, int quantity) {
		TapjoyPlacementManager.getLogger().d("tapjoy onRewardRequest");
	}

}
