/*
 * Mintegral native ad listener for one presenter that reacts only to clicks. Load, error, frame
 * and impression callbacks do nothing, and a click is reported as adClicked to the listener that
 * ErrorReporter returns for the presenter's host.
 */
package com.welrenex;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

public class MintegralNativeListener3 implements NativeListener.NativeAdListener {

	public final NativeAdPresenter adHolder;

	public MintegralNativeListener3(NativeAdPresenter adHolder) {
		this.adHolder = adHolder;
	}

	@Override
	public void onAdLoaded(List<Campaign> campaigns, int type) {
	}

	@Override
	public void onAdLoadError(String error) {
	}

	@Override
	public void onAdFramesLoaded(List<Frame> frames) {
	}

	@Override
	public void onLoggingImpression(int type) {
	}

	@Override
	public void onAdClick(Campaign campaign) {
		ErrorReporter.getListener(adHolder.host).adClicked();
	}

}
