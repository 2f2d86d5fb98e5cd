package com.ixtenix.funnetworks.news;

/** Told when a news page starts loading and when it is ready to show. */
public interface NewsLoadedCallback {
    void loadingStarted();

    void onNewsLoaded();
}
