/*
 * Currency-balance listener for the imported rewards library. Its success and failure callbacks
 * both do nothing, and it only keeps a reference to its owning placement listener.
 */
package com.welrenex;

import com.tapjoy.TJGetCurrencyBalanceListener;

public class CurrencyBalanceListener implements TJGetCurrencyBalanceListener {
	
	public final TapjoyPlacementListener owner;

	public CurrencyBalanceListener(TapjoyPlacementListener tapjoyPlacementListener) {
		owner=tapjoyPlacementListener;
	}
	
	@Override
	public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
		
	}
	
	@Override
	public void onGetCurrencyBalanceResponseFailure(String error) {

	}
	
	
}
