/*
 * Adapts a Runnable to a View click listener, running it on each click whichever view was clicked.
 */
package com.welrenex;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {

    private final Runnable action;

    public RunnableClickListener(final Runnable inOwner) {
        action = inOwner;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
