/*
 * Treats the placement id as a page address. fetch checks on a background pool thread whether
 * RESTClient.get on it reports isOk, and posts load success or NO_FILL. show loads the same
 * address into a WebView inside a full-screen dialog, reports shown at once, and reports closed
 * when the dialog is dismissed.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.ixtenix.funnetworks.util.RESTClient;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

/** The house cross-promotion interstitial: the grid's placement, a page, shown full screen once it answers. */
public class CrosspromoNonRewardedAdapter extends NetworkFullpageAdapter {

    public CrosspromoNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        final String url = getPlacementId();
        // Runs off the main thread because the request returns its response synchronously; the
        // event methods then post the result back to the main looper.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // A null placement counts as a failed load without any request being made; any
                    // exception from the request also becomes NO_FILL.
                    ok = url != null && RESTClient.get(url).isOk();
                } catch (Exception e) {
                    ok = false;
                }
                if (ok) {
                    onAdLoadSuccess();
                } else {
                    onAdLoadFailed(O7LoadStatus.NO_FILL);
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        final WebView page = new WebView(activity);
        page.loadUrl(getPlacementId());
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(page);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The WebView is destroyed on dismiss, before the close is reported.
                page.destroy();
                onAdClosed(false);
            }
        });
        dialog.show();
        // Reported right after the dialog is shown, not when the page finishes loading.
        onAdShowSuccess();
    }
}
