/*
 * Posts a CloseButtonHider to the main thread when the view's window already holds a close button.
 * addCloseButton checks the root view's direct child groups for the close-button id. If the
 * HIDE_VIDEO_CLOSE_NONVAST target gives a positive delay, it posts the hider one second later with
 * a started stopwatch.
 */
package com.welrenex;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class CloseButtonHelper2 {
	
	public static final Logger2 logger = LoggerFactory.getLogger(CloseButtonHelper2.class);

	
    public static boolean hasCloseButton(ViewGroup rootView) {		
		View closeButton = rootView.findViewById(ViewIds.closeButton);
		if (closeButton != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Looks one level down: each direct child that is a ViewGroup is searched with findViewById,
	 * which covers that child and all its descendants, but the root's non-group children are not
	 * checked on their own.
	 */
	public static boolean hasNestedCloseButton(ViewGroup viewGroup) {
		
		int childCount = viewGroup.getChildCount();
		for (int i=0; i< childCount; i++) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof ViewGroup) {
				ViewGroup childViewGroup = (ViewGroup)child;

				if(hasCloseButton(childViewGroup)) {
					return true;
				}
			}
		}
		return false;
	}
    
    public static void addCloseButton(View view, Map<String, String> targets) {
        
        // If the root lookup throws, the exception is logged and scheduling goes on as if a button
        // were present.
        try {
            ViewGroup rootView = (ViewGroup) view.getRootView();
            if(!hasNestedCloseButton(rootView)) {
                return;
            }
        } catch (Exception ex1) {
            logger().debug("close button FAILED EXCEPTION: " + ex1);
        }
        
        // The stopwatch starts before the one-second post, so any elapsed time read from it
        // includes that delay.
        final Stopwatch sw = new Stopwatch();
        sw.start();
        
        try {
            
            // Double.valueOf throws on a missing key or non-numeric text, and the catch below logs
            // it with nothing posted; a delay of 0 or less also posts nothing.
            double closeButtonVisibilityDelay = Double.valueOf(targets.get("HIDE_VIDEO_CLOSE_NONVAST"));
            if (closeButtonVisibilityDelay > 0.0) {
                
                Handler mainHandler = new SafeHandler2(Looper.getMainLooper());
                CloseButtonHider runnable = new CloseButtonHider(view, sw, closeButtonVisibilityDelay, mainHandler);
                mainHandler.postDelayed(runnable, 1000); //1sec delay
                
            }
                    
        } catch (Exception ex2) {
            logger().error("Close Button Outer Failed: ERROR: ", ex2);
        }
    }
    
    public static Logger2 logger() {
	return logger;
}

}
