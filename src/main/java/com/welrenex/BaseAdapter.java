package com.welrenex;

/**
 * The root of the load outcomes that carry no ad.
 */
public abstract class BaseAdapter implements AdResult {
}
