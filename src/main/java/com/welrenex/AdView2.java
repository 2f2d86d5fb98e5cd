package com.welrenex;

/**
 * Generic wrapper around a view of type R that can copy itself.
 */
public interface AdView2<R> {
  R getView();
  AdView2 copy();
}
