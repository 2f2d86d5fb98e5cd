/*
 * Shows a server-to-server ad full screen by handing the loading to an inner S2SBannerAdapter.
 * Setup, fetch, grid params and placement all go to that banner, and its load, show-failure and
 * click callbacks return to this adapter through the listener set in the constructor. show moves
 * the banner's view into a fullscreen dialog and reports success, and dismissing the dialog
 * reports the close.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.ixtenix.inventory.configuration.BaseConfig;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.ixtenix.inventory.utils.s2s.DeviceSizeProvider;

/**
 * A server-to-server interstitial or rewarded ad: its template is loaded as for a banner, and the
 * ad is shown over the whole screen. A rewarded one rewards when it is closed.
 */
public class S2SFullpageAdapter extends FullpageAdapter<S2SBannerAdapter.GridParams> implements BaseAdapter.Listener {

    private final S2SBannerAdapter content;

    public S2SFullpageAdapter(Context context, String providerName, O7AdType adType, Handler uiHandler, String templateName, BaseConfig baseConfig, DeviceSizeProvider deviceSizeProvider) {
        super(context, providerName, adType);
        content = new S2SBannerAdapter(context, providerName, adType, uiHandler, templateName, baseConfig, deviceSizeProvider);
        // Registered at construction, so every load result of content reaches this adapter.
        content.setListener(this);
    }

    @Override
    public void setup(Activity activity) {
        super.setup(activity);
        content.setup(activity);
    }

    @Override
    public void fetch(Activity activity) {
        // The timeout flag is copied to content before it fetches, so content sees this adapter's
        // current value.
        content.setTimeoutCalled(isTimeoutCalled());
        content.fetch(activity);
    }

    @Override
    public void show(Activity activity) {
        View view = content.getView();
        // An Android view can have only one parent, so it is taken off any earlier one before the
        // dialog takes it.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Only the ad type decides the reward; how long the ad stayed open does not
                // matter.
                onAdClosed(getAdType() == O7AdType.REWARDED);
            }
        });
        dialog.show();
        onAdShowSuccess();
    }

    @Override
    public void setGridParams(String params) {
        // The params go to content alone, and getPlacementId reads them back from there.
        content.setGridParams(params);
    }

    @Override
    public String getPlacementId() {
        return content.getPlacementId();
    }

    @Override
    protected S2SBannerAdapter.GridParams newGridParams() {
        return new S2SBannerAdapter.GridParams();
    }

    @Override
    public void onLoaded(BaseAdapter adapter) {
        onAdLoadSuccess();
    }

    @Override
    public void onLoadFailed(BaseAdapter adapter, O7LoadStatus status) {
        onAdLoadFailed(status);
    }

    /**
     * Ignored, because show reports success itself right after the dialog opens.
     */
    @Override
    public void onShown(BaseAdapter adapter) {
    }

    @Override
    public void onShowFailed(BaseAdapter adapter) {
        onAdShowFail();
    }

    @Override
    public void onClicked(BaseAdapter adapter) {
        onAdClicked();
    }

    /**
     * Ignored, because the dialog's dismiss listener reports the close.
     */
    @Override
    public void onClosed(BaseAdapter adapter, boolean rewarded) {
    }
}
