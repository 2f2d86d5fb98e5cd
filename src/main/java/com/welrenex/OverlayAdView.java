/*
 * Builds a full-screen black overlay view: a touch-intercepting RelativeLayout holding a centered
 * vertical content column and, when enabled, a close button pinned to the top-right corner.
 * createView also creates the config loader and a main-looper handler, then queues an
 * OverlayCloseInflater that is given this object. The static getters expose the loader, button,
 * handler and close callback. The first three stay null until createView has run.
 */
package com.welrenex;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class OverlayAdView implements ViewFactory{
	
	public static final Logger2 logger = LoggerFactory.getLogger(OverlayAdView.class);

	public final Context context;
	public final boolean showCloseButton;
	
	/**
	 * ExecutorAdapter wrapper around threadPool; the close-button task is submitted here rather
	 * than to the pool directly.
	 */
	public final Executor serialExecutor;
	
	public final ExecutorService threadPool;
	
	public PostitialConfigLoader adLoader;
	public SafeHandler2 uiHandler;
	public ImageButton closeButton;
		
	public OverlayAdView(Context context, ExecutorService threadPool){
		serialExecutor = new ExecutorAdapter(threadPool);
		this.context = context;
		// Both constructors set this to true, so createView always builds the close button.
		showCloseButton = true;
		this.threadPool = threadPool;

	}

	/**
	 * Stays null when the two-argument constructor is used.
	 */
	public Callback2<Void, Void> onCloseCallback = null;
	/**
	 * Side of the square close button in dp, converted with DisplayUtils.dpToPx for both width and
	 * height. Changes take effect only if made before createView.
	 */
	public int closeButtonSize = 70;
	
	public OverlayAdView(Context context, ExecutorService threadPool, Callback2<Void, Void> callback){
		serialExecutor = new ExecutorAdapter(threadPool);
		this.context = context;
		showCloseButton = true;
		this.threadPool = threadPool;
		onCloseCallback = callback;

	}
	
	@Override
	public ViewGroup createView() {
		
		// Loader and handler are created here rather than in a constructor, so each createView
		// call replaces the previous ones.
		adLoader = new PostitialConfigLoader(new DeviceInfo(context.getApplicationContext()));
		// Bound to the main looper so that work posted through it runs on the UI thread.
		uiHandler = new SafeHandler2(Looper.getMainLooper());
		
		RelativeLayout mainContainer  = new TouchInterceptLayout(this, context);
		
		mainContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		mainContainer.setBackgroundColor(Color.BLACK);
		mainContainer.setId(ViewIds.BACKGROUND);
		
		// The background takes no clicks or focus itself; the content column added below does.
		mainContainer.setClickable(false);
		mainContainer.setFocusable(false);
		mainContainer.setFocusableInTouchMode(false);

        LinearLayout layoutContainer = new LinearLayout(context);

        RelativeLayout.LayoutParams pps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutContainer.setId(ViewIds.CONTENT);
        
        // -1 equals RelativeLayout.TRUE, so this turns the centering rule on.
        pps.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
      
        layoutContainer.setClickable(true);
        layoutContainer.setFocusable(true);
        layoutContainer.setFocusableInTouchMode(true);

        layoutContainer.setOrientation(LinearLayout.VERTICAL);
        // Content is added before the close button, so the later-added button draws on top of it.
        mainContainer.addView(layoutContainer, pps);

        if (showCloseButton){
	        closeButton = new ImageButton(context);
			closeButton.setId(ViewIds.CLOSE_BUTTON);
			RelativeLayout.LayoutParams closeBP = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context.getResources(), closeButtonSize),  DisplayUtils.dpToPx(context.getResources(), closeButtonSize));
			
			closeBP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			closeBP.addRule(RelativeLayout.ALIGN_PARENT_TOP  , -1);
					

			closeButton.setBackgroundColor(Color.TRANSPARENT);
			closeButton.setFocusable(false);
			closeButton.setFocusableInTouchMode(false);
            // 15 dp of padding on the left and bottom leaves the top-right part for the image,
            // while the whole button area still receives taps.
            closeButton.setPadding(DisplayUtils.dpToPx(context.getResources(), 15), 0, 0, DisplayUtils.dpToPx(context.getResources(), 15));
			closeButton.setScaleType(ImageView.ScaleType.FIT_XY);

			// Queued before the button is attached to the container. The task is given this
			// object, so it can reach the button through getCloseButton.
			scheduleBackgroundTask();

			mainContainer.addView(closeButton, closeBP);
	    }

	        
		return mainContainer;
		
	}
	
    public void scheduleBackgroundTask(){
           serialExecutor.execute(new OverlayCloseInflater(this));
    }


	public static Logger2 getLogger() {
		return logger;
	}


	/**
	 * Returns null if createView has not run yet.
	 */
	public static PostitialConfigLoader getAdLoader(OverlayAdView overlayAdView) {
		return overlayAdView.adLoader;
	}


	public static ImageButton getCloseButton(OverlayAdView overlayAdView) {
		return overlayAdView.closeButton;
	}


	public static SafeHandler2 getUiHandler(OverlayAdView overlayAdView) {
		return overlayAdView.uiHandler;
	}


	public static Callback2<Void, Void> getCallback(OverlayAdView overlayAdView) {
		return overlayAdView.onCloseCallback;
	}
	
}
