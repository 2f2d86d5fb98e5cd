/*
 * Runnable that prepares a VAST video for display. It can fire impression trackers, and it
 * registers two view-shown listeners. Unless the ad streams, it downloads the video into a cache
 * file and opens it through the controller with the given display callback and layout. I/O
 * failures are reported to that callback as HighlanderExceptions.
 */
package com.welrenex;

import android.net.Uri;
import android.widget.RelativeLayout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class VideoCacheLoader implements Runnable {

    public final VastAdController owner;

    public final AdDisplay callback;

    public final RelativeLayout layout;

    public VideoCacheLoader(VastAdController vastAdController, AdDisplay videoDisplayCallback, RelativeLayout parentLayout) {
        owner = vastAdController;
        callback = videoDisplayCallback;
        layout = parentLayout;
    }

    @Override
    public void run() {

        try {
            // Impressions are fired at load time only when IMPRESSIONS_ON_LOAD equals "true",
            // ignoring case.
            if ("true".equalsIgnoreCase((String) owner.getParams().get("IMPRESSIONS_ON_LOAD"))) {
                VastAdController.fireTrackers(owner, owner.vast);
            }

            // Both listeners are added before the streaming check, so they are in place whether
            // the video streams or is cached.
            VastAdController.getViewShownTracker(owner).addListener(new ViewShownListener(this));

            VastAdController.getViewShownTracker(owner).addListener(new ViewShownListener2(this));

            // In streaming mode no cache file is made and openUri is not called from here.
            if ("true".equalsIgnoreCase((String) owner.getParams().get("ALWAYS_STREAM"))) {
                return;
            }

            // MAX_VIDS defaults to 5 when absent, and is passed to createCacheFile as an integer;
            // a non-numeric value makes Integer.valueOf throw NumberFormatException, which none of
            // the catches below handle.
            String vids = (String) owner.getParams().get("MAX_VIDS");

            if (vids == null) {
                vids = "5";
            }

            VastAdController.setCacheFile(owner, VideoCacheFiles.createCacheFile(VastAdController.getContext(owner), VastAdController.getRedirectUrl(owner), Integer.valueOf(vids)));

            // If the view is already shown and the URI already handled, the new cache file is
            // deleted rather than opened.
            if (VastAdController.getViewShownTracker(owner).isShown() && VastAdController.isUriHandled(owner)) {
                VideoCacheFiles.deleteRecursively(VastAdController.getCacheFile(owner));
            } else {
                owner.openUri(Uri.fromFile(VastAdController.getCacheFile(owner)), callback, layout);
            }

        } catch (FileNotFoundException e) {
            VastAdController.getLogger().error("ERROR:", e);
            callback.onError(new HighlanderException("FILE NOT FOUND", e));
        } catch (MalformedURLException e) {
            VastAdController.getLogger().error("ERROR:", e);
            callback.onError(new HighlanderException("MalformedURLException", e));
        } catch (IOException e) {
            VastAdController.getLogger().error("ERROR:", e);
            callback.onError(new HighlanderException("IOException", e));

        }
    }

}
