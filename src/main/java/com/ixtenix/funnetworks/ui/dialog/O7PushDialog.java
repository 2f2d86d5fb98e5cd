/*
 * Puts O7PushDialogView in a dialog and maps its buttons to the callback. Yes and No dismiss the
 * dialog and then report, and cancelling the dialog, as with Back, reports onCancel.
 */
package com.ixtenix.funnetworks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ixtenix.funnetworks.ui.YesNoDialogCallback;

/** Asks whether the user wants push notifications and tells the callback the answer. */
public class O7PushDialog extends Dialog {

    private final O7PushDialogView view;

    public O7PushDialog(Context context, final YesNoDialogCallback callback) {
        super(context);
        view = new O7PushDialogView(context);
        setContentView(view);
        view.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not run the cancel listener, so a button click gives exactly one
                // callback.
                dismiss();
                callback.onYes();
            }
        });
        view.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onNo();
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });
    }

    /**
     * Lets callers restyle the view, for example its title or message color.
     */
    public O7PushDialogView getPushDialogView() {
        return view;
    }
}
