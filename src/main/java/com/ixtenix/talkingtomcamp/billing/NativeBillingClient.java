package com.ixtenix.talkingtomcamp.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.NativeLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-app billing for the engine: its IAP calls go to the store's billing client, and the outcomes
 * come back as NativeLib's IAP events.
 */
public class NativeBillingClient implements PurchasesUpdatedListener {
    private static final String TAG = NativeBillingClient.class.getSimpleName();

    /** Product ids of the grid's IAP packs. */
    public static final List<String> gridIAP = new CopyOnWriteArrayList<>();

    private final Activity mActivity;
    private final BillingClient mBillingClient;

    public NativeBillingClient(Activity activity) {
        mActivity = activity;
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
    }

    /** Takes the product ids from the grid's iapuPacks array: each pack's iapPackId, or the entry itself. */
    public static void setGridIAP(String iapuPacks) {
        gridIAP.clear();
        if (iapuPacks == null) {
            return;
        }
        try {
            JSONArray packs = new JSONArray(iapuPacks);
            for (int i = 0; i < packs.length(); i++) {
                Object pack = packs.get(i);
                gridIAP.add(pack instanceof JSONObject ? ((JSONObject) pack).getString("iapPackId") : pack.toString());
            }
        } catch (JSONException e) {
            Logger.error(TAG, "Could not read the grid's IAP packs", e);
        }
    }

    public void connect() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                send(responseCode == BillingResponse.OK ? NativeLib.NATIVELIB_EVENT_IAP_Connected
                        : NativeLib.NATIVELIB_EVENT_IAP_Disconected, String.valueOf(responseCode));
            }

            @Override
            public void onBillingServiceDisconnected() {
                send(NativeLib.NATIVELIB_EVENT_IAP_Disconected, "");
            }
        });
    }

    public boolean isConnected() {
        return mBillingClient.isReady();
    }

    public void updatePrices(List<String> productIds) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(SkuType.INAPP).build();
        mBillingClient.querySkuDetailsAsync(params, (responseCode, details) -> {
            if (responseCode == BillingResponse.OK) {
                for (SkuDetails product : details) {
                    send(NativeLib.NATIVELIB_EVENT_IAP_ProductInfoAvailable, product.getOriginalJson());
                }
            }
        });
    }

    public void buy(String productId) {
        mBillingClient.launchBillingFlow(mActivity, BillingFlowParams.newBuilder().setSku(productId).setType(SkuType.INAPP).build());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingResponse.OK && purchases != null) {
            sendPurchases(purchases);
        } else {
            send(NativeLib.NATIVELIB_EVENT_IAP_PurchaseError, String.valueOf(responseCode));
        }
    }

    public void restoreTransactions() {
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(SkuType.INAPP);
        if (result.getResponseCode() == BillingResponse.OK) {
            sendPurchases(result.getPurchasesList());
        }
        send(NativeLib.NATIVELIB_EVENT_IAP_OnRestoreComplete, String.valueOf(result.getResponseCode()));
    }

    public void consume(String purchaseToken) {
        mBillingClient.consumeAsync(purchaseToken, (responseCode, token) ->
                send(NativeLib.NATIVELIB_EVENT_IAP_OnConsumePurchase, String.valueOf(responseCode)));
    }

    private static void sendPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            send(NativeLib.NATIVELIB_EVENT_IAP_PurchaseSuccessful, purchase.getOriginalJson());
        }
    }

    private static void send(int event, String message) {
        NativeLib.native_NativeLib_IAP_SendEventToApp(event, message);
    }
}
