package com.welrenex;

import android.content.Intent;
import android.net.Uri;

import com.welrenex.android.nativeads.WelreNexNativeAd;

public class OpenTermsTask implements Runnable {

	public final WelreNexNativeAd nativeAd;

	public OpenTermsTask(WelreNexNativeAd welreNexNativeAd) {
		this.nativeAd = welreNexNativeAd;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("https://developer.yahoo.com/flurry/legal-privacy/terms-service/"));
			WelreNexNativeAd.getContext(nativeAd).startActivity(intent);
		} catch (Exception e) {
			WelreNexNativeAd.getLogger().error("ERROR", e);
		}
	}

}
