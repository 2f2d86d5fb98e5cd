/*
 * Ad content hook that reacts only to impressions. It forwards the placement to the owning
 * AdInstance3's callback and ignores start and dismissal.
 */
package com.welrenex;

public class ImpressionListener3 implements AdContent {
  public final AdInstance3 owner;

  public ImpressionListener3(AdInstance3 owner) {
    this.owner = owner;
  }
  
  @Override
  public void onImpression(AdPlacement placement) {
    AdInstance3.getLog().debug("post impresssion");
    AdInstance3.getCallback(owner).call(placement);
  }

  @Override
  public void onStart(AdPlacement placement) {
    //no op
  }

  @Override
  public void onDismissed(AdPlacement placement) {
    // no op
  }
  
}
