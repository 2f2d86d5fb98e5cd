package com.ixtenix.funnetworks;

/** Why a grid refresh was asked for. */
public enum GridRefreshReason {
    NONE
}
