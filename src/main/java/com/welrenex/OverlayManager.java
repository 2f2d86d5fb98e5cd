package com.welrenex;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Shows a target's view in a full-screen window of its own, over whatever is on screen, and takes
 * it down again on the back key; onDismiss hears that once.
 */
public class OverlayManager {
	public static final Logger2 logger = LoggerFactory.getLogger(OverlayManager.class);

	/** What an overlay shows; its view is built on the handler's thread. */
	public interface Target {
		View createView();
	}

	public final Context context;
	public final Handler handler;
	public final WindowManager windowManager;
	public final Target target;
	public BackKeyOverlayLayout view;
	public int orientation;
	public Callback2<Void, Boolean> onShown;
	public Callback2<Void, Void> onDismiss;

	public OverlayManager(Context context, Handler handler, Target target) {
		this.context = context;
		this.handler = handler;
		this.target = target;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		orientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	/**
	 * Posts the showing to the handler; onShown then hears true, or false when the window could not
	 * be added.
	 */
	public void show(Callback2<Void, Boolean> onShown, Callback2<Void, Void> onDismiss) {
		this.onShown = onShown;
		this.onDismiss = onDismiss;
		new HandlerPostCallback(this, target).call(null);
	}

	public static void attach(OverlayManager m, Target target) {
		if (m.view != null) {
			return;
		}
		m.view = new BackKeyOverlayLayout(m, m.context, new Callback2<Void, Void>() {
			@Override
			public Void call(Void input) {
				return m.dismiss();
			}
		});
		m.view.addView(target.createView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		try {
			m.windowManager.addView(m.view, getLayoutParams(m, m.orientation));
		} catch (RuntimeException e) {
			logger.error("<Overlay><1>, couldn't add the overlay", e);
			m.view = null;
			m.onShown.call(false);
			return;
		}
		m.onShown.call(true);
	}

	/** Takes the overlay down; a second call finds it gone and does nothing. */
	public Void dismiss() {
		if (view == null) {
			return null;
		}
		windowManager.removeView(view);
		view = null;
		onDismiss.call(null);
		return null;
	}

	/** Turns a shown overlay to the given ActivityInfo screen orientation. */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
		if (view != null) {
			handler.post(new OverlayUpdateTask(this));
		}
	}

	public void refresh() {
		view.requestLayout();
	}

	public static WindowManager.LayoutParams getLayoutParams(OverlayManager m, int orientation) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
				Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.OPAQUE);
		params.screenOrientation = orientation;
		return params;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public static Handler getHandler(OverlayManager m) {
		return m.handler;
	}

	public static int getOrientation(OverlayManager m) {
		return m.orientation;
	}

	public static View getView(OverlayManager m) {
		return m.view;
	}

	public static WindowManager getWindowManager(OverlayManager m) {
		return m.windowManager;
	}
}
