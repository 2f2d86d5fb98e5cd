package com.welrenex;

/**
 * A pending banner request that an interrupted load cancels.
 */
public abstract class BannerCallback implements Cancelable {
}
