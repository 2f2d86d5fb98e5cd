// Shared by the ad-network stand-ins: the placeholder ad they show, a solid full-screen view in its own window that closes when clicked.
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

public final class Placeholder {

	private Placeholder() {
	}

	public static void show(Context context, final Runnable onClosed) {
		final WindowManager windows = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		View view = new View(context);
		view.setBackgroundColor(Color.DKGRAY);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setOnClickListener(null);
				windows.removeView(v);
				onClosed.run();
			}
		});
		windows.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0,
				PixelFormat.OPAQUE));
	}
}
