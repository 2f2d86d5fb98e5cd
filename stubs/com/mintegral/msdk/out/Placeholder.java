// Stand-in helper for the Mintegral handlers: the plain full-screen placeholder an ad shows as.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Placeholder {

	public static final Handler MAIN = new Handler(Looper.getMainLooper());

	private Placeholder() {
	}

	/** Covers the activity with a placeholder in its own window; a tap or Back closes it and runs onClose. */
	public static boolean showFullScreen(Context context, final Runnable onClose) {
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return false;
		}
		adnetwork.Placeholder.show(context, onClose);
		return true;
	}
}
