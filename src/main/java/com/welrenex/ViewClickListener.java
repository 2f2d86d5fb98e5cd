package com.welrenex;

import android.view.View;

/**
 * Any click on the attached view dismisses the owning video ad view.
 */
public class ViewClickListener implements View.OnClickListener {

    public ViewClickListener(VideoAdView owner) {

        this.owner = owner;
    }

    public final VideoAdView owner;

    @Override
    public void onClick(final View view) {

        VideoAdView.dismiss(owner);

    }
}
