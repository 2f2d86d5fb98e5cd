package com.welrenex;

import android.content.Intent;
import android.net.Uri;

import com.mopub.nativeads.VideoNativeAd;

public class OpenPrivacyInfoTask implements Runnable {

	public final NativeAdPresenter owner;
	public final VideoNativeAd videoAd;

	public OpenPrivacyInfoTask(NativeAdPresenter o, VideoNativeAd videoAd) {
		this.owner = o;
		this.videoAd = videoAd;
	}

	@Override
	public void run() {
		try {
			String uri = videoAd.getPrivacyInformationIconClickThroughUrl();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse(uri));
			ErrorReporter.getContext(owner.host).startActivity(intent);
		} catch (Exception e) {
			ErrorReporter.getLogger().error("ERROR", e);
		}
	}

}
