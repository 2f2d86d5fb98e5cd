package com.ixtenix.inventory.models;

import com.ixtenix.funnetworks.util.NonObfuscatable;

/** The grid's answer to whether the legacy ad providers must be used. */
public class GridLegacyCheckPayload implements NonObfuscatable {
    public Ad ad;

    public static class Ad implements NonObfuscatable {
        public boolean legacyAdProvidersGridForced;
    }
}
