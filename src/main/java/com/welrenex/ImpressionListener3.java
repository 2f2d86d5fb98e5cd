package com.welrenex;

public class ImpressionListener3 implements AdContent {
  public final InMobiNativeLoader owner;

  public ImpressionListener3(InMobiNativeLoader owner) {
    this.owner = owner;
  }
  
  @Override
  public void onImpression(AdPlacement placement) {
    InMobiNativeLoader.getLogger().debug("post impresssion");
    InMobiNativeLoader.getCallback(owner).call(placement);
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
