/*
 * Handles a finger lift on a VAST ad. It overlays a black background and a loading view on the
 * display container, fires the click trackers, then opens the click URL in a view intent after a
 * short delay. The URL comes from the format spec's label, falling back to the VAST ad's
 * click-through URL. With neither, the overlays are removed and the touch is not consumed.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class VastClickListener2  implements View.OnTouchListener {
  public final VastClickSetupTask host;
  public final AdFormatSpec clickInfo;

  public VastClickListener2(VastClickSetupTask host, AdFormatSpec clickInfo) {
    this.host = host;
    this.clickInfo = clickInfo;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Only ACTION_UP is handled; every other action returns false, leaving the touch to the view's
    // normal handling.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      VastAdController.getLogger().debug("derpderp clicked vast");
      LoadingViewFactory factory = new LoadingViewFactory(VastAdController.getContext(host.listener.loader.presenter.display.controller));
      RelativeLayout relativeView = (RelativeLayout) factory.createView();
      
      RelativeLayout fakeBG = new RelativeLayout(VastAdController.getContext(host.listener.loader.presenter.display.controller));
      fakeBG.setBackgroundColor(Color.BLACK);
      
      // The black view is added first so the loading view sits above it.
      host.listener.loader.presenter.display.container.addView(fakeBG);
      host.listener.loader.presenter.display.container.addView(relativeView);
      
      // Trackers fire before the URL is checked, so they fire even when no intent is opened.
      VastAdController.fireTrackers(host.listener.loader.presenter.display.controller, clickInfo.getTags());
      Intent intent = null;
      if (clickInfo.getLabel() != null) {
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickInfo.getLabel()));
      } else if (host.listener.loader.presenter.display.controller.vastAd.getClickThroughUrl() != null) {
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(host.listener.loader.presenter.display.controller.vastAd.getClickThroughUrl()));
      }
      
      if (intent != null) {
        // A non-activity context needs NEW_TASK to start an activity, and the opened page is also
        // kept out of recents and history.
        if (VastAdController.getContext(host.listener.loader.presenter.display.controller) instanceof Activity) {
          // an activity context needs no extra flags
        } else {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          int FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
          intent.addFlags(FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        // The launch runs 100 ms later through ActivityLaunchTask while the overlays stay up;
        // returning true consumes the touch.
        new SafeHandler2().postDelayed(new ActivityLaunchTask(this, intent), 100L);
        
        return true;
      }
      // With no URL, the overlays come off again in reverse order.
      host.listener.loader.presenter.display.container.removeView(relativeView);
      host.listener.loader.presenter.display.container.removeView(fakeBG);
    }
    return false;
  }
}
