/*
 * Concrete subclass of BaseAdapter that adds no members or overrides.
 */
package com.welrenex;

public class DefaultAdapterBase extends BaseAdapter {
}
