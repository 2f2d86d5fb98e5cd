package com.ixtenix.funnetworks.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Asks the user to rate the app. Rate with at least the minimum stars opens the app's store
 * page; a lower rating or Later just closes the dialog.
 */
public class RateThisAppDialog extends Dialog {

    private final RateThisAppView view;

    public RateThisAppDialog(final Activity activity, String message) {
        super(activity);
        view = new RateThisAppView(activity, message);
        setContentView(view);
        view.later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (view.stars.getRating() >= view.minimumStarsForGPlay) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                }
            }
        });
    }

    public RateThisAppView getRateThisAppView() {
        return view;
    }
}
