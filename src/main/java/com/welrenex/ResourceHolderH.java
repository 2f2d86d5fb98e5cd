package com.welrenex;

public class ResourceHolderH implements AdCallback {
  public final HyperMxAdapter owner;

  public ResourceHolderH (HyperMxAdapter owner) {
    this.owner = owner;
  }
  
}
