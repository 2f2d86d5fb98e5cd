package com.welrenex;

public class EmptyMarker2 {
  
  public EmptyMarker2 () {
    
  }
  
}
