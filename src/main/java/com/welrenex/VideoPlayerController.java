/*
 * Runs playback of a VAST video ad through a MediaPlayer, a video view, or both. The constructor
 * registers completion listeners on whichever players are present. notifyPlayerReady posts start
 * tasks for them to the main-thread handler, and onVideoComplete fires the completion tracking
 * URLs and the measurement complete event. getTrackingEvents picks out the progress and percentage
 * events that are reached but not yet consumed at a playback position. The started, paused and
 * completed flags are shared with helper classes through static accessors.
 */
package com.welrenex;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.iab.omid.library.iqzone.adsession.video.VideoEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class VideoPlayerController {
    
    public static final Logger2 log = LoggerFactory.getLogger(VideoPlayerController.class);
    
    public final AdStateListener videoView;
    public final MediaPlayer mediaPlayer;
    public final VastModel videoAd;
    /**
     * Playback state flags that helper classes read and write through the static accessors below;
     * within this class only onVideoComplete sets finished.
     */
    public        boolean         paused;
    public        boolean         completed;
    public        boolean         started;
    public        boolean         finished = false;
    public final Executor          executor;
    /**
     * Handler on the main looper, used to post start tasks so that playback begins on the UI
     * thread.
     */
    public        Handler           handler  = new SafeHandler2(Looper.getMainLooper());
    public Context context;
    public final VideoEvents videoEvents;
    /**
     * True only when a non-null VideoEvents was passed in; it guards the measurement complete
     * call.
     */
    public boolean hasVideoEvents;
    public final PlaceholderReplacer listener;
    
    public VideoPlayerController(final AdStateListener videoView, final MediaPlayer mediaPlayer, final VastModel videoAd, final Context context, final Executor executor, final VideoEvents videoEvents, final PlaceholderReplacer listener) {
        this.listener = listener;
        this.mediaPlayer = mediaPlayer;
        // The supplied executor is wrapped twice, first in ExecutorAdapter and then in
        // LoggingExecutor.
        this.executor = new LoggingExecutor(new ExecutorAdapter(executor));
        this.videoView = videoView;
        this.videoAd = videoAd;
        this.context = context;
        this.videoEvents = videoEvents;
        if(videoEvents != null) {
        	hasVideoEvents = true;
        }

        // Either player may be null, and completion listeners are attached only to the ones
        // supplied.
        if (videoView != null) {
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
        }
        
        if (mediaPlayer != null) {
        	this.mediaPlayer.setOnCompletionListener(new MediaPlayerCompletionListener(this));
        }
    }

    public static MediaPlayer getMediaPlayer(final VideoPlayerController controller) {
        return controller.mediaPlayer;
    }

    public static boolean hasVideoEvents(final VideoPlayerController controller) {
        return controller.hasVideoEvents;
    }

    public static boolean isPaused(final VideoPlayerController controller) {
        return controller.paused;
    }

    public static VideoEvents getVideoEvents(final VideoPlayerController controller) {
        return controller.videoEvents;
    }

    public static boolean isCompleted(final VideoPlayerController controller) {
        return controller.completed;
    }

    public static boolean isStarted(final VideoPlayerController controller) {
        return controller.started;
    }

    public static Context getContext(final VideoPlayerController controller) {
        return controller.context;
    }

    public static PlaceholderReplacer getListener(final VideoPlayerController controller) {
        return controller.listener;
    }

    public static Logger2 getLog() {
        return log;
    }

    /**
     * Each setter returns the value it stores, so it can be used inside an expression.
     */
    public static boolean setCompleted(final VideoPlayerController controller, final boolean completed) {
        controller.completed = completed;
        return completed;
    }

    public static boolean setStarted(final VideoPlayerController controller, final boolean started) {
        controller.started = started;
        return started;
    }

    public static boolean setPaused(final VideoPlayerController controller, final boolean paused) {
        controller.paused = paused;
        return paused;
    }
    
    /**
     * Posts a start task to the main thread for each non-null player; when both are present, both
     * are posted, the media player first.
     */
    public void notifyPlayerReady() { 
        log.debug("mediaPlayer = " + mediaPlayer);
        if(mediaPlayer != null) {            
            handler.post(new MediaPlayerStartRunnable(this));
        }

    	log.debug("video = " + videoView);
        if(videoView != null){
            handler.post(new VideoViewStartRunnable(this));
        }
    }
    
    public void onVideoComplete() {
		finished = true;
		// Placeholders in the completion URLs are replaced and every URL is sent through
		// TrackingClient before the measurement event fires.
		final ImpressionContext context = new ImpressionContext(this.context); 
		TrackingClient.trackAll(context, listener.replaceAllPlaceholders(videoAd.getCompletionUrl()));
		if(hasVideoEvents ) {
			// A failure in the measurement complete call is printed and swallowed, so completion
			// tracking already sent is unaffected.
			try {
				videoEvents.complete();
			} catch(final Exception e) {
				e.printStackTrace();
			}
		}
    }

    /**
     * Static bridge to the instance method for callers that hold the controller; it returns a raw
     * List.
     */
    public static List getTrackingEvents(final VideoPlayerController controller, final int progress, final int duration) {
        return controller.getTrackingEvents(progress, duration);
    }
    
    /**
     * Collects the not yet consumed tracking events reached at the given playback position.
     */
    public final List<ConsumableToken> getTrackingEvents(final int progress, final int duration) {
        // When the check on a positive duration fails, an empty list comes back and no percentage
        // is computed.
        if(!Preconditions.PreconditionsFlags.check(duration > 0)) {
            return Collections.emptyList();
        }
        
        // Example: progress 15000 and duration 60000 give 0.25, the value compared against the
        // percentage events.
        final float percentDone = (float) progress / (float) duration;
        
        final List<ConsumableToken> currentTrackingEvents = new ArrayList<ConsumableToken>();
        
        final ArrayList<ProgressEvent> trackingEvents = videoAd.getProgressEvents();
        // A probe event at the current progress lets compareTo order it against each stored event;
        // events at or before it that are not yet consumed are collected.
        final ProgressEvent currentProgress = new ProgressEvent("", progress);
        for (final ProgressEvent event : trackingEvents) {
            if (event.compareTo(currentProgress) <= 0 && !event.isConsumed()) {
                currentTrackingEvents.add(event);
            }
        }
        
        final ArrayList<PercentageEvent> percentageEvents = videoAd.getPercentageEvents();
        final PercentageEvent currentPercentageProgress = new PercentageEvent("", percentDone);
        // Percentage events follow the same rule against percentDone, and both kinds go into one
        // list, progress events first. Events are collected here but not marked as consumed.
        for (final PercentageEvent event : percentageEvents) {
            if (event.compareTo(currentPercentageProgress) <= 0 && !event.isConsumed()) {
                currentTrackingEvents.add(event);
            }
        }
        
        return currentTrackingEvents;
    }
    
    public boolean isFinished() {
        return finished;
    }
}
