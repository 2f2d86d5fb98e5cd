/*
 * Hides the video close button in a layout's root view when the HIDE_VIDEO_CLOSE parameter is
 * above zero. It does so either at once or through a CloseButtonHider2 task posted to the main
 * looper.
 */
package com.welrenex;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Map;

public class CloseButtonHelper {
    public static final Logger2 logger = LoggerFactory.getLogger(CloseButtonHelper.class);

    public static void hideCloseButton(RelativeLayout layout, Map<String, String> params) {
        // Double.valueOf throws for a missing or non-numeric value, and this method does not catch
        // it.
        double closeDelay = Double.valueOf(params.get("HIDE_VIDEO_CLOSE"));
        if (closeDelay > 0) {
            layout.getRootView().findViewById(ViewIds.closeButton).setVisibility(View.INVISIBLE);
        }
    }

    public static void scheduleCloseButtonHide(RelativeLayout layout, AdStateListener expire, Map<String, String> params) {

        try {

            double closeDelay = Double.valueOf(params.get("HIDE_VIDEO_CLOSE"));
            boolean emulatedPercentShowTime = "true".equalsIgnoreCase(params.get("HIDE_VIDEO_CLOSE_IN_SECONDS"));

            if (closeDelay > 0) {
                Handler handler = new SafeHandler2(Looper.getMainLooper());
                // With HIDE_VIDEO_CLOSE "30" the task receives 30.0 and 0.3, and it first runs one
                // second after posting.
                CloseButtonHider2 task = new CloseButtonHider2(layout, expire, emulatedPercentShowTime, closeDelay, handler, closeDelay/100);
                handler.postDelayed(task, 1000);
            }
        } catch(Exception e) {
            logger.error("Close Button Retreive/Hide Failed: ERROR: ", e);
        }
    }

    public static Logger2 getLogger() {
        return logger;
    }
}
