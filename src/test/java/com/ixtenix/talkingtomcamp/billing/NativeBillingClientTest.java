/*
 * Runs NativeLib's billing calls in order: connect, update prices, buy, restore, and consume. It
 * checks the exact list of events they send to the engine. A price is set only for "coins1", the
 * grid lists two packs, and the main looper is idled after the steps that post work.
 */
package com.ixtenix.talkingtomcamp.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.ideaworks3d.marmalade.LoaderAPI;
import com.ixtenix.talkingtomcamp.NativeLib;
import com.mivefen.talkingtomcamp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeBillingClientTest {

    @Test
    public void connectPricesBuyRestoreAndConsume() {
        Robolectric.buildActivity(MainActivity.class).setup();
        BillingClient.prices.put("coins1", "0.99 EUR");
        // The grid lists two packs, but only "coins1" has a price in BillingClient.prices, and
        // only "coins1" appears in the product event.
        NativeBillingClient.setGridIAP("[{\"iapPackId\":\"coins1\"},{\"iapPackId\":\"coins2\"}]");
        NativeLib lib = new NativeLib();
        // Cleared after the activity is built, so only the billing calls below are compared.
        LoaderAPI.engineCalls.clear();

        lib.NativeLib_IAP_Connect();
        // Connection work must run before prices are asked for.
        shadowOf(Looper.getMainLooper()).idle();
        lib.NativeLib_IAP_UpdatePrices("");
        lib.NativeLib_IAP_Buy("coins1");
        shadowOf(Looper.getMainLooper()).idle();
        lib.NativeLib_IAP_RestoreTransactions();
        lib.NativeLib_IAP_ConsumeProduct("token");
        shadowOf(Looper.getMainLooper()).idle();

        // The five engine calls must arrive in exactly this order, each with its event code and
        // its payload.
        assertEquals(Arrays.asList(
                "native_NativeLib_IAP_SendEventToApp(36, \"0\")",
                "native_NativeLib_IAP_SendEventToApp(37, \"{\"productId\":\"coins1\",\"type\":\"inapp\",\"price\":\"0.99 EUR\"}\")",
                "native_NativeLib_IAP_SendEventToApp(39, \"1\")",
                "native_NativeLib_IAP_SendEventToApp(51, \"0\")",
                "native_NativeLib_IAP_SendEventToApp(50, \"8\")"), LoaderAPI.engineCalls);
    }
}
