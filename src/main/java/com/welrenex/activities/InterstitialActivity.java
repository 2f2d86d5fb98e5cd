/*
 * Takes the ad dispatcher stored in AdRegistry under the id from the intent, and wraps its
 * listener so that a dismissal also finishes this activity. It then builds a black full-screen
 * layout with an ad host frame and a top-end close button, attaches the dispatcher to that layout
 * and asks the engine to present the dispatcher's loaded ad. Back and the close button both go
 * through InterstitialCloseListener. The static accessors hand that listener and the other helpers
 * the dispatcher, the logger, the keepOpen flag and whether the activity is finishing.
 */
package com.welrenex.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.welrenex.ActivityFinishRunnable;
import com.welrenex.AdCallbackRouter;
import com.welrenex.AdEventDispatcher;
import com.welrenex.AdRegistry;
import com.welrenex.InterstitialCloseListener;
import com.welrenex.LayoutIds;
import com.welrenex.Logger2;
import com.welrenex.LoggerFactory;
import com.welrenex.ViewIds;
import com.welrenex.android.AdEventsListener;
import com.welrenex.engine.AdEngineImpl;

/**
 * Shows the interstitial registered under the id it is started with, full screen with a close
 * button; closing (or back) reports the dismissal.
 */
public class InterstitialActivity extends Activity {
	public static final Logger2 logger = LoggerFactory.getLogger(InterstitialActivity.class);
	public static final String EXTRA_ID = "com.welrenex.id";

	public AdEventDispatcher ad;
	public boolean keepOpen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id defaults to -1 when the extra is absent; when the registry returns null, the
		// activity finishes at once and builds no layout.
		ad = AdRegistry.unregister(getIntent().getIntExtra(EXTRA_ID, -1));
		if (ad == null) {
			finish();
			return;
		}
		// The previous listener becomes the delegate, so the app still hears every event while the
		// dismissal also schedules this activity's finish.
		ad.listener = new ActivityListener(this, ad.listener);
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		FrameLayout host = new FrameLayout(this);
		// The host frame takes LayoutIds.AD_HOST, the same id that the banner view gives its own
		// host frame.
		host.setId(LayoutIds.AD_HOST);
		root.addView(host, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		ImageButton close = new ImageButton(this);
		close.setId(ViewIds.CLOSE_BUTTON);
		close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		close.setOnClickListener(new InterstitialCloseListener(this));
		root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		setContentView(root);
		// Attaching comes after setContentView and before presentIfLoaded, so the layout is the
		// activity's content when the engine is asked to present the loaded ad.
		ad.attach(this, root);
		AdEngineImpl.getInstance(this).presentIfLoaded(ad.getLoadedAd());
	}

	@Override
	public void onBackPressed() {
		// Back acts exactly like a tap on the close button; super is not called, so back alone
		// does not finish the activity, and the click view is null because no view was tapped.
		new InterstitialCloseListener(this).onClick(null);
	}

	public static AdEventDispatcher getAd(InterstitialActivity activity) {
		return activity.ad;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public static boolean keepOpen(InterstitialActivity activity) {
		return activity.keepOpen;
	}

	public static boolean isClosing(InterstitialActivity activity) {
		return activity.isFinishing();
	}

	/** The ad's listener while this activity shows it: the ad's dismissal also closes the activity. */
	public static class ActivityListener implements AdEventsListener {
		public final InterstitialActivity activity;
		public final AdEventsListener listener;

		public ActivityListener(InterstitialActivity activity, AdEventsListener listener) {
			this.activity = activity;
			this.listener = listener;
		}

		@Override
		public void adDismissed() {
			// The app's listener hears the dismissal first; the finish is queued afterwards on the
			// executor that AdCallbackRouter returns for this ad's dispatcher.
			if (listener != null) {
				listener.adDismissed();
			}
			AdCallbackRouter.getExecutor(activity.ad).execute(new ActivityFinishRunnable(activity));
		}

		@Override
		public void adLoaded() {
			listener.adLoaded();
		}

		@Override
		public void adFailedToLoad() {
			listener.adFailedToLoad();
		}

		@Override
		public void adImpression() {
			listener.adImpression();
		}

		@Override
		public void adClicked() {
			listener.adClicked();
		}

		@Override
		public void videoStarted() {
			listener.videoStarted();
		}

		@Override
		public void videoCompleted(boolean skipped) {
			// An unskipped completion reports the reward through the dispatcher before the app
			// hears videoCompleted; a skipped one reports no reward.
			if (!skipped) {
				activity.ad.onRewarded();
			}
			listener.videoCompleted(skipped);
		}
	}
}
