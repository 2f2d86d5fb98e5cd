package com.welrenex;

public class ResourceHolderB implements AdCallback {
  public final HighlanderProvider owner;

  public ResourceHolderB (HighlanderProvider owner) {
    this.owner = owner;
  }
  
}
