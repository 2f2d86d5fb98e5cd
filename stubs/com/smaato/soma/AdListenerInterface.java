// Stand-in for Smaato's banner load listener.
package com.smaato.soma;

public interface AdListenerInterface {
    void onReceiveAd(AdDownloaderInterface downloader, ReceivedBannerInterface banner);
}
