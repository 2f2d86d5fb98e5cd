// Stand-in for Smaato's banner landing-page listener.
package com.smaato.soma;

public interface BannerStateListener {
    void onWillOpenLandingPage(BannerView banner);

    void onWillCloseLandingPage(BannerView banner);
}
