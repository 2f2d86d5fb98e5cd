/*
 * Declares an empty marker annotation; without @Retention it is not visible through reflection at
 * runtime.
 */
package com.mivefen.talkingtomcamp;

public @interface MarmaladeCallback {
}
