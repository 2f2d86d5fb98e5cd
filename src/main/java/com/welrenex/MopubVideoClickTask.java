/*
 * Opens a MoPub video ad's click destination with an ACTION_VIEW intent from the native ad's
 * context, then logs the click.
 */
package com.welrenex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.welrenex.android.nativeads.WelreNexNativeAd;
import com.mopub.nativeads.VideoNativeAd;

public class MopubVideoClickTask implements Runnable {
  
  public final WelreNexNativeAd nativeAd;
  public final VideoNativeAd videoAd;
  
  public MopubVideoClickTask(WelreNexNativeAd nativeAd, VideoNativeAd videoAd) {
    this.nativeAd = nativeAd;
    this.videoAd = videoAd;
  }

  @Override
  public void run() {
    String url = videoAd.getClickDestinationUrl();
    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
    // NEW_TASK lets the intent start from a context that may not be an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setData(Uri.parse(url));
    try {
      WelreNexNativeAd.getContext(nativeAd).startActivity(intent);
    } catch (ActivityNotFoundException e) {
      WelreNexNativeAd.getLogger().debug("no app handles " + url);
    }
    WelreNexNativeAd.getLogger().debug("mopub clicked iqzonenativead video");
  }

}
