// Stand-in for Smaato's rewarded video; the SDK only shows one it holds, and builds none.
package com.smaato.soma.video;

public class RewardedVideo {

    public boolean shown;

    public void show() {
        shown = true;
    }
}
