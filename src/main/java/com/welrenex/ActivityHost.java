package com.welrenex;

/**
 * The demo ad source as the owner of its ads' image, listener and activity callbacks.
 */
public interface ActivityHost {
}
