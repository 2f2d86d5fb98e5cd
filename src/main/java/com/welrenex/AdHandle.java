/*
 * An AdUnit subtype that adds no members of its own.
 */
package com.welrenex;

public interface AdHandle extends AdUnit{

}
