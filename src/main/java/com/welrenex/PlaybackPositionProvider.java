/*
 * Value source returning the ad video view's playback position in milliseconds, falling back to
 * milliseconds since the start time when the layout or video view is missing.
 */
package com.welrenex;

public class PlaybackPositionProvider extends AbstractValueSource<Long> {

    public final WebViewAd player;
    public final long startTime;

    public PlaybackPositionProvider(WebViewAd player, long startTime) {
        super();
        this.player = player;
        this.startTime = startTime;
    }

    @Override
    public Long get() throws EncodingException {
        if (WebViewAd.getAdLayout(player) != null) {
            // The local shadows the field, so this.player reaches the ad.
            final AdStateListener player = (AdStateListener) WebViewAd.getAdLayout(this.player).findViewById(ViewIds.VIDEO_VIEW);
            if (player != null) {
                return (long) player.getCurrentPosition();
            }
        }
        return System.currentTimeMillis() - startTime;
    }

}
