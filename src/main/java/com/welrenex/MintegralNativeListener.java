/*
 * Receives Mintegral native ad results for one AdRequestTask and pushes one entry per outcome onto
 * its adQueue: an AdInstance3 on load or a MintegralFailedAd on error. Clicks are recorded by
 * setting AD_CLICKED in the property map that the loaded instance also shares.
 */
package com.welrenex;

import android.view.ViewGroup;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

public class MintegralNativeListener implements NativeListener.NativeAdListener {
  public final ViewGroup container;

  public final MtgNativeHandler handler;

  public final AdRequestTask owner;
  public final ObservableStringMap propertyStates;
  
  public MintegralNativeListener(AdRequestTask owner, ViewGroup container, MtgNativeHandler handler, ObservableStringMap propertyStates) {
    this.owner = owner;
    this.container = container;
    this.handler = handler;
    this.propertyStates = propertyStates;
  }
  
  @Override
  public void onAdLoaded(List<Campaign> list, int i) {
    
    MintegralNativeStartCallback notifier = new MintegralNativeStartCallback(this, list);
    
    // Despite its name, this holds the current wall-clock time in milliseconds, used as the ad's
    // load timestamp.
    long loadTimeout = System.currentTimeMillis();
    
    // The instance receives the same propertyStates object, so an AD_CLICKED put by onAdClick is
    // visible through it.
    AdInstance3 instance = new AdInstance3(loadTimeout , notifier, 
        new AdViewWrapper(MintegralAdapter.getDeviceInfo(owner.adapter), container) , 
        propertyStates, new AdStateListenerAdapter(this));
    owner.adQueue.push(instance);
  }

  @Override
  public void onAdLoadError(String s) {
    MintegralAdapter.getLogger().info("onAdLoadError:" + s);
    // A failure still produces a queue entry, so whoever waits on adQueue gets a result either
    // way.
    owner.adQueue.push(new MintegralFailedAd(this));
  }

  @Override
  public void onAdClick(Campaign campaign) {
    // Stored as the string true, not a boolean.
    propertyStates.put("AD_CLICKED", "true");
    MintegralAdapter.getLogger().info("onAdClick");
  }

  @Override
  public void onLoggingImpression(int i) {
  }

  @Override
  public void onAdFramesLoaded(List<Frame> list) {

  }
}
