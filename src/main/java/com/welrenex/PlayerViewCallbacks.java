/*
 * Lifecycle callbacks for a video ad's container: when shown, the video view is released, the
 * cache file is deleted and a dispatch is queued; when hidden, the container becomes the current
 * render view.
 */
package com.welrenex;

import android.os.Looper;

public class PlayerViewCallbacks implements LifecycleCallbacks {

    public final VideoAdController owner;
    public final AdDisplay view;

    public PlayerViewCallbacks(VideoAdController owner, AdDisplay view) {
        super();
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onShown() {
        final AdStateListener player = (AdStateListener) VideoAdController.getAdContainer(owner).findViewById(ViewIds.VIDEO_VIEW);
        if (player != null) {
            player.release();
        }
        VideoCacheFiles.deleteRecursively(VideoAdController.getCacheFile(owner));
        // The DispatchRunnable runs on the main thread about 500 ms later.
        new SafeHandler2(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this), 500);

    }

    @Override
    public void onHidden() {
        RenderHost.setCurrentView(VideoAdController.getAdContainer(owner));
    }

}
