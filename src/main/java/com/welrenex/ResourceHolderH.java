package com.welrenex;

/**
 * Ad handle that only keeps a reference to its HyperMxAdapter owner.
 */
public class ResourceHolderH implements AdHandle {
  public final HyperMxAdapter owner;

  public ResourceHolderH (HyperMxAdapter owner) {
    this.owner = owner;
  }
  
}
