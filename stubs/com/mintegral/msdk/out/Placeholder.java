// Stand-in helper for the Mintegral handlers: the plain full-screen placeholder an ad shows as.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class Placeholder {

	public static final Handler MAIN = new Handler(Looper.getMainLooper());

	private Placeholder() {
	}

	/** Covers the activity with a solid view; a tap closes it and runs onClose. */
	public static boolean showFullScreen(Context context, final Runnable onClose) {
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return false;
		}
		View view = new View(context);
		view.setBackgroundColor(Color.DKGRAY);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) v.getParent()).removeView(v);
				onClose.run();
			}
		});
		((Activity) context).addContentView(view, new ViewGroup.LayoutParams(-1, -1));
		return true;
	}
}
