// Stand-in helper for the InMobi ads: the plain placeholder an ad shows as, a solid view.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

final class Placeholder {

	static final Handler MAIN = new Handler(Looper.getMainLooper());

	private Placeholder() {
	}

	static View view(Context context) {
		View view = new View(context);
		view.setBackgroundColor(Color.DKGRAY);
		return view;
	}

	/** Covers the activity with a placeholder in its own window; a tap or Back closes it and runs onClose. */
	static boolean showFullScreen(Context context, final Runnable onClose) {
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return false;
		}
		adnetwork.Placeholder.show(context, onClose);
		return true;
	}
}
