// Stand-in helper for the InMobi ads: the plain placeholder an ad shows as, a solid view.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

final class Placeholder {

	static final Handler MAIN = new Handler(Looper.getMainLooper());

	private Placeholder() {
	}

	static View view(Context context) {
		View view = new View(context);
		view.setBackgroundColor(Color.DKGRAY);
		return view;
	}

	/** Covers the activity with a placeholder; a tap closes it and runs onClose. */
	static boolean showFullScreen(Context context, final Runnable onClose) {
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return false;
		}
		View view = view(context);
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
