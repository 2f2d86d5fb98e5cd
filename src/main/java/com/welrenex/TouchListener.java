/*
 * Turns touches on an ad view into clicks. It keeps the down and up points of each gesture. On
 * release it notifies the listener, opens the landing page if allowed and reports the click with
 * both points. It always returns false, so the view keeps its own touch handling.
 */
package com.welrenex;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {

    public TouchListener(TouchAdView owner, boolean openLanding, AdRenderer callback, ObjectQueue queue) {

        this.owner = owner;
        this.openLanding = openLanding;
        this.callback = callback;
        this.queue = queue;
    }
    public PointF downPoint;
    public PointF upPoint;
    public final TouchAdView owner;
    public final boolean openLanding;
    public final AdRenderer callback;
    public final ObjectQueue queue;

    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {

        TouchAdView.getLogger().debug("touch crash 2");

        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:

                TouchAdView.getLogger().debug("touch crash 3");
                // Each new gesture first clears the owner's stored click points, then takes the
                // new down point.
                TouchAdView.setClickPoints(owner, null, null);
                downPoint = owner.getTouchPoint(view, motionEvent);
                TouchAdView.getLogger().debug("ad content down coordinate: " + downPoint);
                break;

            case MotionEvent.ACTION_UP:

                TouchAdView.getLogger().debug("touch crash 4");
                upPoint = owner.getTouchPoint(view, motionEvent);
                TouchAdView.getLogger().debug("ad content up coordinate: " + upPoint);
                // On release the view takes focus if it does not already have it.
                if (!view.hasFocus())
                    view.requestFocus();

                // Every release counts as a click, however far it is from the down point. Other
                // actions, such as move or cancel, fall through the switch and do nothing.
                TouchAdView.getListener(owner).adClicked();

                if (openLanding) {

                    TouchAdView.getLogger().debug("touch crash 7");
                    TouchAdView.openLandingPage(owner, callback, queue);
                }

                TouchAdView.getLogger().debug("touch crash 8");
                // downPoint is still null if this listener never saw an ACTION_DOWN before the
                // first release.
                TouchAdView.reportClick(owner, downPoint, upPoint);
                break;

        }

        return false;
    }
}
