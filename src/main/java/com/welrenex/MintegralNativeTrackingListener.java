/*
 * Mintegral native tracking listener that only traces download and redirection progress at trace
 * level; the loading callbacks do nothing. The loader is stored but not read by any callback.
 * onInterceptDefaultLoadingDialog returns false in every case.
 */
package com.welrenex;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;

public class MintegralNativeTrackingListener implements NativeListener.NativeTrackingListener {

    public final MintegralNativeLoader loader;

    public MintegralNativeTrackingListener(MintegralNativeLoader it) {
        loader = it;
    }

    @Override
    public void onDismissLoading(Campaign arg0) {
    }

    @Override
    public void onDownloadFinish(Campaign arg0) {
        MintegralAdapter.getLogger().trace("finish---");

    }

    @Override
    public void onDownloadProgress(int arg0) {
        // The progress value is logged exactly as the SDK passes it, with no scaling.
        MintegralAdapter.getLogger().trace("progress----" + arg0);
    }

    @Override
    public void onDownloadStart(Campaign arg0) {
        MintegralAdapter.getLogger().trace("start---");
    }

    @Override
    public void onShowLoading(Campaign arg0) {
    }

    @Override
    public void onFinishRedirection(Campaign arg0, String arg1) {
        // The redirection target string is logged only on finish; the start and failure callbacks
        // log fixed text.
        MintegralAdapter.getLogger().trace("onFinishRedirection---" + arg1);

    }

    @Override
    public void onRedirectionFailed(Campaign arg0, String arg1) {
        MintegralAdapter.getLogger().trace("onRedirectionFailed---");

    }

    @Override
    public void onStartRedirection(Campaign arg0, String arg1) {
        MintegralAdapter.getLogger().trace("onStartRedirection---");

    }

    @Override
    public boolean onInterceptDefaultLoadingDialog() {
        return false;
    }

}
