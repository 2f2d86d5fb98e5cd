package com.ixtenix.inventory.utils.s2s;

/** The screen's size in density-independent pixels. */
public interface DeviceSizeProvider {
    int getScreenWidthLP();

    int getScreenHeightLP();
}
