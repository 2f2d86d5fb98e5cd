package com.ixtenix.inventory.interfaces;

import com.ixtenix.inventory.adapters.BaseAdapter;

/** The ad a callback is about: its type and the adapter that serves it. */
public interface O7AdInfo {
    O7AdType getAdType();

    BaseAdapter getAdapter();
}
