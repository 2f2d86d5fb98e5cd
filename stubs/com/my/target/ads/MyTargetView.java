/* Stand-in for the myTarget SDK: a banner view; a load (slot above 0) fills it with a solid placeholder on the main looper. */
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adnetwork.Placeholder;

public class MyTargetView extends FrameLayout {
    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);
    }

    private int slotId;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
    }

    public void init(int slotId) {
        this.slotId = slotId;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (slotId <= 0) {
                    listener.onNoAd("no slot", MyTargetView.this);
                    return;
                }
                removeAllViews();
                addView(Placeholder.view(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        listener.onClick(MyTargetView.this);
                    }
                }));
                listener.onLoad(MyTargetView.this);
            }
        });
    }
}
