/*
 * On a Tapjoy earned-currency event, notifies the placement's callback with onAdResult(false) when
 * the placement is rewardable. The pendingLoad flag makes this happen once. Currency name and
 * amount are not read.
 */
package com.welrenex;

import com.tapjoy.TJEarnedCurrencyListener;

public class TapjoyCurrencyListener implements TJEarnedCurrencyListener {

	public final ShowRunnable owner;

     public TapjoyCurrencyListener(ShowRunnable contextToWrap) {
		owner = contextToWrap;
	}

	@Override
	public void onEarnedCurrency(String currencyName, int amount) {

		if (TapjoyPlacementManager.isRewardable(owner.owner) && !owner.owner.pendingLoad) {

			owner.owner.pendingLoad = true;

			AdInstanceHolder.AdCallback toNotify = TapjoyPlacementManager.getCallback(owner.owner);

			if (toNotify != null) {

				toNotify.onAdResult(false);

			}

		}

	}

}
