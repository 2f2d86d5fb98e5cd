/*
 * Closes the AdEventDispatcher each time the view it is attached to is clicked.
 */
package com.welrenex;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {

    public ViewClickListener(AdEventDispatcher owner) {

        this.owner = owner;
    }

    public final AdEventDispatcher owner;

    @Override
    public void onClick(final View view) {

        owner.close();

    }
}
