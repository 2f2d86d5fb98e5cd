package com.welrenex;

public class ResourceHolderF implements AdCallback {
  public final ChartboostAdFactory owner;

  public ResourceHolderF (ChartboostAdFactory owner) {
    this.owner = owner;
  }
  
}
