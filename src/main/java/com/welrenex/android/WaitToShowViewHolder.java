package com.welrenex.android;

import android.content.Context;
import android.widget.FrameLayout;

import com.welrenex.Logger2;
import com.welrenex.LoggerFactory;
import com.welrenex.WaitToShowAttachListener;

/**
 * Holds a banner that is handed out before it is in a window; the banner shows its loaded ad when
 * the holder first reaches one.
 */
public class WaitToShowViewHolder extends FrameLayout {
	public static final Logger2 logger = LoggerFactory.getLogger(WaitToShowViewHolder.class);

	public volatile WelreNexBannerView adManager;

	public WaitToShowViewHolder(Context context) {
		super(context);
		addOnAttachStateChangeListener(new WaitToShowAttachListener(this));
	}

	public void setShowable(WelreNexBannerView banner) {
		adManager = banner;
		addView(banner);
	}

	public static WelreNexBannerView getAdManager(WaitToShowViewHolder holder) {
		return holder.adManager;
	}

	public static Logger2 getLogger() {
		return logger;
	}
}
