/*
 * Mintegral native tracking listener that logs download progress and redirection events through
 * the adapter's logger. The show-loading and dismiss-loading callbacks do nothing.
 */
package com.welrenex;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;

public class MintegralTrackingListener implements NativeListener.NativeTrackingListener{


    public final NativeAdLoader owner;


    public MintegralTrackingListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onDismissLoading(final Campaign campaign) {

    }

    @Override
    public void onDownloadFinish(final Campaign campaign) {
        MintegralAdapter.getLogger().info("finish---");
    }

    @Override
    public void onDownloadProgress(final int i) {
        // The progress value is logged as received, with no range check.
        MintegralAdapter.getLogger().info("progress----" + i);
    }

    @Override
    public void onDownloadStart(final Campaign campaign) {
        MintegralAdapter.getLogger().info("start---");
    }

    @Override
    public void onFinishRedirection(final Campaign campaign, final String s) {
        // Only the finished-redirection callback logs the redirect string; the failed and started
        // callbacks log just the event name.
        MintegralAdapter.getLogger().info("onFinishRedirection---" + s);
    }

    @Override
    public boolean onInterceptDefaultLoadingDialog() {
        // Returning false leaves the SDK's default loading dialog in place rather than
        // intercepting it.
        return false;
    }

    @Override
    public void onRedirectionFailed(final Campaign campaign, final String s) {
        MintegralAdapter.getLogger().info("onRedirectionFailed---");
    }

    @Override
    public void onShowLoading(final Campaign campaign) {

    }

    @Override
    public void onStartRedirection(final Campaign campaign, final String s) {
        MintegralAdapter.getLogger().info("onStartRedirection---");
    }
}
