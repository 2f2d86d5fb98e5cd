/*
 * Defines a stateless public class whose only declared member is an empty constructor.
 */
package com.welrenex;

public class EmptyMarker2 {
  
  /**
   * Runs nothing beyond the implicit call to Object's constructor.
   */
  public EmptyMarker2 () {
    
  }
  
}
