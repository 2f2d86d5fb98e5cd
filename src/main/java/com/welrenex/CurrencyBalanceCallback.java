/*
 * Writes the Tapjoy currency balance reply, or its error, to the debug log and does nothing else.
 */
package com.welrenex;

import com.tapjoy.TJGetCurrencyBalanceListener;

/**
 * Logs the currency balance asked for when a Tapjoy video completes.
 */
public class CurrencyBalanceCallback implements TJGetCurrencyBalanceListener {

	public final TapjoyVideoListener owner;

	public CurrencyBalanceCallback(TapjoyVideoListener owner) {
		this.owner = owner;
	}

	@Override
	public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
		// The logger belongs to TapjoyPlacementManager, so these lines are logged under that
		// class.
		TapjoyPlacementManager.getLogger().debug("tapjoy balance " + balance + " " + currencyName);
	}

	@Override
	public void onGetCurrencyBalanceResponseFailure(String error) {
		TapjoyPlacementManager.getLogger().debug("tapjoy balance failed " + error);
	}
}
