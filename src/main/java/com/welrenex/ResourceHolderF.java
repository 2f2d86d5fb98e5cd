package com.welrenex;

/**
 * Ad handle that only keeps a reference to its ChartboostAdFactory owner.
 */
public class ResourceHolderF implements AdHandle {
  public final ChartboostAdFactory owner;

  public ResourceHolderF (ChartboostAdFactory owner) {
    this.owner = owner;
  }
  
}
