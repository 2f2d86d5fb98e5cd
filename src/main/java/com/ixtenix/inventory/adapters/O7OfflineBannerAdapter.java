/*
 * Builds a house banner without any network. fetch makes a dark grey TextView showing the app's
 * label centred in white text, and reports load success at once. A tap reports a click and then
 * opens the grid's placement with an ACTION_VIEW intent when the placement is set.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.interfaces.O7AdType;

/**
 * The house banner, which needs no network: the app's name, opening the grid's placement (a
 * link) when tapped.
 */
public class O7OfflineBannerAdapter extends NetworkBannerAdapter {

    private static final String TAG = Logger.createTag(O7OfflineBannerAdapter.class);

    private TextView view;

    public O7OfflineBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(final Activity activity) {
        view = new TextView(activity);
        view.setText(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked();
                try {
                    // A null placement only skips opening the link; the click was already reported
                    // above.
                    if (getPlacementId() != null) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPlacementId())));
                } catch (ActivityNotFoundException e) {
                    // When no installed app handles the link, the tap only logs, and the click
                    // stays reported.
                    Logger.debug(TAG, "No app handles %s", getPlacementId());
                }
            }
        });
        // Load success comes synchronously, at the end of fetch.
        onAdLoadSuccess();
    }

    @Override
    public View getView() {
        return view;
    }
}
