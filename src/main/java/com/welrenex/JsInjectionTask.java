/*
 * Runnable that injects the configured after-shown JavaScript into the MRAID ad's web view.
 */
package com.welrenex;

public class JsInjectionTask implements Runnable {
  
  public final MraidAd owner;
  
  public JsInjectionTask(MraidAd owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      JavascriptInjector.inject(owner.getConfig().get("JAVASCRIPT_INJECTION_AFTER_AD_VIEW_SHOWN_IMMEDIATE_VALUE"), MraidAd.getWebView(owner));
    } catch (Throwable e) {
      MraidAd.getLog().error("ERROR", e);
    }
  }

}
