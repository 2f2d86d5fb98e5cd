// Stand-in for AppLovin's full-screen ad: a solid view over the activity; a tap is a click, its close button closes it.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;

final class FullScreenPlaceholder {

    static void show(Context context, final AppLovinAd ad, final AppLovinAdDisplayListener display,
                     final AppLovinAdClickListener click, final AppLovinAdRewardListener reward) {
        if (!(context instanceof Activity) || ad == null) {
            return;
        }
        final FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.adClicked(ad);
                }
            }
        });
        final View close = new View(context);
        close.setBackgroundColor(Color.WHITE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) view.getParent()).removeView(view);
                if (reward != null) {
                    reward.userRewardVerified(ad, Collections.singletonMap("amount", "1"));
                }
                if (display != null) {
                    display.adHidden(ad);
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(48, 48));
        ((Activity) context).addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        if (display != null) {
            display.adDisplayed(ad);
        }
    }
}
