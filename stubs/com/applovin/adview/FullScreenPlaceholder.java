// Stand-in for AppLovin's full-screen ad: a solid view in its own window over the activity; a tap is a click and
// closes it, as Back does (without the click).
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;

/**
 * Every close, by tap or Back, verifies the reward with only an amount of "1" and no currency,
 * unlike the SDK's reward response. A null ad or a context that is not an Activity shows nothing
 * and calls no listener.
 */
final class FullScreenPlaceholder {

    static void show(Context context, final AppLovinAd ad, final AppLovinAdDisplayListener display,
                     final AppLovinAdClickListener click, final AppLovinAdRewardListener reward) {
        if (!(context instanceof Activity) || ad == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        final WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        final View view = new View(app);
        view.setBackgroundColor(Color.DKGRAY);
        final Runnable close = () -> {
            if (view.getTag() != null) {
                return;
            }
            view.setTag("closed");
            windows.removeView(view);
            if (reward != null) {
                reward.userRewardVerified(ad, Collections.singletonMap("amount", "1"));
            }
            if (display != null) {
                display.adHidden(ad);
            }
        };
        view.setOnClickListener(v -> {
            if (click != null && v.getTag() == null) {
                click.adClicked(ad);
            }
            close.run();
        });
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            close.run();
            return true;
        });
        windows.addView(view, new WindowManager.LayoutParams(-1, -1, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0,
                PixelFormat.OPAQUE));
        if (display != null) {
            display.adDisplayed(ad);
        }
    }
}
