package com.ixtenix.funnetworks.ui;

/** The user's answer to a yes/no dialog. */
public interface YesNoDialogCallback {
    void onYes();

    void onNo();

    void onCancel();
}
