// Placeholder ads for the ad-network stand-ins: a solid view, or a full-screen one that reports its closing.
package adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

public final class Placeholder {

    /** Back on a full-screen ad view closes it as its tap does. */
    public static final View.OnKeyListener BACK_CLOSES = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && v.performClick();
        }
    };

    private Placeholder() {
    }

    /** Runs the work on the main looper, where the networks report their loads. */
    public static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    /** A solid view; a tap on it runs onClick. */
    public static View view(Context context, Runnable onClick) {
        View view = new View(context);
        solid(view, onClick);
        return view;
    }

    public static void solid(View view, final Runnable onClick) {
        view.setBackgroundColor(Color.DKGRAY);
        if (onClick != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.run();
                }
            });
        }
    }

    /** A full-screen solid view over the activity: a tap runs onClick, closing it runs onClosed. */
    public static Dialog fullScreen(Activity activity, Runnable onClick, final Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity, onClick));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClosed.run();
            }
        });
        dialog.show();
        return dialog;
    }

    /** A solid full-screen view in its own window; a click or Back closes it and runs onClosed. */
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
        view.setOnKeyListener(BACK_CLOSES);
        windows.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0,
                PixelFormat.OPAQUE));
    }
}
