package com.ixtenix.inventory.s2s;

import com.ixtenix.inventory.interfaces.O7LoadStatus;

/** What a server-to-server ad's template and presenter report to their adapter. */
public interface S2SAdapterEventCallback {
    void adShown();

    void adShowFailed(String message);

    void adLoadFailed(String message, O7LoadStatus status);

    void adLoaded();

    void adClosed(boolean isAfterClick);

    void adClicked();
}
