package com.welrenex;

/**
 * The outcome of a load: a LoadedAd, or a DefaultAdapterBase when no ad came.
 */
public interface AdResult {
}
