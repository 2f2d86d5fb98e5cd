/*
 * Runnable that builds an end-card overlay for a VAST ad: a centred black layout holding a
 * full-size, clickable image, added to the owner's container. It then installs a new
 * VideoPlayerController as the controller's listener, built from the same media player, VAST data
 * and the controller's executor, events and tracker. Finally it queues a ViewPostTask with a
 * started stopwatch on the view-shown tracker, carrying the overlay and its layout parameters.
 */
package com.welrenex;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class VideoEndCardBuilder implements Runnable {

    public final ShownStateRunner owner;
    public final MediaPlayer player;
    public final String url;
    public final Bitmap image;
    public final Handler handler;

    public VideoEndCardBuilder(ShownStateRunner owner, MediaPlayer player, String url, Bitmap image, Handler handler) {
        super();
        this.owner = owner;
        this.player = player;
        this.url = url;
        this.image = image;
        this.handler = handler;
    }

    @Override
    public void run() {
        final RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);

        final RelativeLayout videoOverlay2 = new RelativeLayout(VastAdController.getContext(owner.controller));
        videoOverlay2.setLayoutParams(params2);

        final ImageView postFinishView = new ImageView(VastAdController.getContext(owner.controller));
        // The click listener receives this builder, so it can reach the url and owner held here.
        postFinishView.setOnClickListener(new ClickThroughListener(this));

        // With no image the view stays empty but still fills the overlay and takes clicks.
        if (image != null) {
            postFinishView.setImageBitmap(image);
        }

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);

        videoOverlay2.addView(postFinishView, params3);
        videoOverlay2.setBackgroundColor(Color.BLACK);

        owner.container.addView(videoOverlay2);

        VastAdController.setListener(owner.controller, new VideoPlayerController(null, player, owner.controller.vast, VastAdController.getContext(owner.controller), VastAdController.getLoadExecutor(owner.controller),
                VastAdController.getVideoEvents(owner.controller), VastAdController.getEventTracker(owner.controller)));
        VastAdController.getLogger().info("player.mute and player.start AUDIO");
        Stopwatch sw = new Stopwatch();
        sw.start();

        VastAdController.getViewShownTracker(owner.controller).addTask(new ViewPostTask(this, sw, videoOverlay2, params2));

    }

}
