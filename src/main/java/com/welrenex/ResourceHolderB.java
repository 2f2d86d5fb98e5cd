package com.welrenex;

/**
 * Ad handle that only keeps a reference to its HighlanderProvider owner.
 */
public class ResourceHolderB implements AdHandle {
  public final HighlanderProvider owner;

  public ResourceHolderB (HighlanderProvider owner) {
    this.owner = owner;
  }
  
}
