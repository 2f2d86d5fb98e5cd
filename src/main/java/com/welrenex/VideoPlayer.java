/*
 * Builds and runs an inline video ad player. The constructor inflates the layout, finds the video
 * view and controls, wires listeners for errors, preparation, completion, touch, skip, mute,
 * replay, seek, close and both seek bars, derives volume limits from the music stream and adds the
 * layout to the container. Helper listener classes read and change the player's state through its
 * static accessors. Pause, start and view updates are posted to the given handler rather than run
 * at once.
 */
package com.welrenex;

import android.content.Context;
import android.graphics.PointF;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrenex.engine.CoreValues;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class VideoPlayer {

	public static final Logger2 LOG = LoggerFactory.getLogger(VideoPlayer.class);

    /**
     * Derived once in the constructor from the music stream maximum, e.g. a maximum of 15 gives 1,
     * and a maximum of 7 gives 0.7, which truncates to 0 and so becomes 1.
     */
    public final int minVolume;
    /**
     * Half the music stream maximum, truncated: a maximum of 15 gives 7.
     */
    public final int maxHalfVolume;
    /**
     * Volatile so a value written on one thread through setOriginalVolume is seen by the others.
     */
    public volatile int originalVolume;
    public int currentVolume;
    public int pendingVolume;

    /**
     * The layout's videoView cast to AdStateListener; it plays the URI and receives the error,
     * prepared, completion and touch listeners.
     */
    public final AdStateListener videoView;

    public final View rootView;
	public final ImageButton closeButton;

    /**
     * Set to false in the constructor; volatile so a value set through setFinished on one thread
     * is visible on others.
     */
    public volatile boolean finished;

    /**
     * Both executors wrap the ExecutorService passed to the constructor, so they share its
     * threads.
     */
    public final Executor serialExecutor;

    public final Executor asyncExecutor;

    public final PostitialConfigLoader configLoader;
    /**
     * Null until setTouchCallback is called, so anything reading it through getTouchCallback must
     * allow for null.
     */
    public Callback2<Void, PointF> touchCallback;
    public final Handler handler;
    public final Context context;
    public final ViewGroup container;
    public final int layoutMode;
    public final boolean showButtons;

    /**
     * The completion and prepared callbacks are null when the short constructor is used, and a
     * null skip callback hides the skip button.
     */
    public Callback2<Void, VideoPlayer> completionCallback;
    public Callback2<Void, VideoPlayer> preparedCallback;
    public Callback2<Void, Void> skipCallback;

    /**
     * The ViewOwner task built from the audio manager, volume bar, seek bar, time text and
     * controls; it is also returned under several other accessor names.
     */
    public final Runnable viewOwner;

    /**
     * Short form with no prepared or completion callback and a NoOpCallback2 for errors; its
     * eighth argument becomes the skip callback.
     */
    public VideoPlayer(final Context context, DeviceInfo info, Uri path, Callback2<Void, Void> startCallback, ViewGroup container, Handler handler, ExecutorService executorService, Callback2<Void, Void> callback, int layoutMode, boolean showButtons) {
        this(context, info, path, startCallback, container, handler, executorService, callback, null, null, new NoOpCallback2(),layoutMode, showButtons);
    }
    /**
     * The layout is inflated first because every later step looks up child views in it by id;
     * minVolume, maxHalfVolume, closeButton and viewOwner are final and must each be assigned
     * exactly once on every path here.
     */
    public VideoPlayer(final Context context, DeviceInfo info, Uri path, Callback2<Void, Void> startCallback, ViewGroup container, Handler handler, ExecutorService executorService, Callback2<Void, Void> skipCallback, Callback2<Void, VideoPlayer> preparedCallback, Callback2<Void, VideoPlayer> completionCallback, Callback2<Void, Void> errorCallback, int layoutMode, boolean showButtons) {
    	this.completionCallback = completionCallback;
    	this.skipCallback = skipCallback;
    	this.preparedCallback = preparedCallback;
    	this.container = container;
    	this.handler = handler;
    	this.context = context;
    	this.layoutMode = layoutMode;
    	this.showButtons = showButtons;
        serialExecutor = new ExecutorAdapter(executorService);
        asyncExecutor = AsyncProxyFactory.createAsyncProxy(executorService, executorService, 1);

        configLoader = new PostitialConfigLoader(info);

        rootView = new VideoAdInflater(info, context, layoutMode, executorService).inflate();
        videoView = (AdStateListener) rootView.findViewById(VideoPlayerIds.videoView);
        
        videoView.setOnErrorListener(new VideoErrorListener(this, errorCallback, context));
        videoView.setOnPreparedListener(new VideoPreparedListener(this, preparedCallback));
        final ImageButton skipImageButton = (ImageButton) rootView.findViewById(VideoPlayerIds.skipButton);
        final TextView text = (TextView) rootView.findViewById(VideoPlayerIds.timeText);
        final SeekBar seekBar = (SeekBar) rootView.findViewById(VideoPlayerIds.seekBar);
        final SeekBar volumeBar = (SeekBar) rootView.findViewById(VideoPlayerIds.volumeBar);
        // The bar's range is 0 to 100 and it starts hidden; the touch and mute listeners receive a
        // reference to it.
        volumeBar.setMax(100);
        volumeBar.setVisibility(View.GONE);

        final Callback2<Void, Void> skipCallback2 = skipCallback;
        finished = false;

        // A null skip callback hides the skip button; otherwise a DelayedClickListener gets the
        // callback together with the container, context and handler.
        if (skipCallback2 == null) {
            skipImageButton.setVisibility(View.GONE);
        } else {
            skipImageButton.setOnClickListener(new DelayedClickListener(this, skipCallback2, container, context, handler));
        }

        final View controlsContainer = rootView.findViewById(VideoPlayerIds.controls);
        LOG.d("withButtons in vidplayer" + showButtons);
        if (showButtons) {
            controlsContainer.setVisibility(View.VISIBLE);
        } else {
            controlsContainer.setVisibility(View.GONE);
        }

        // The local named System shadows java.lang.System for the rest of this constructor, so
        // System here always means the AudioManager.
        final AudioManager System = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // at least one step, otherwise a tenth of the maximum
        if ((int)(System.getStreamMaxVolume(AudioManager.STREAM_MUSIC)*.1)== 0)
            minVolume = 1;
        else
            minVolume = (int)(System.getStreamMaxVolume(AudioManager.STREAM_MUSIC)*.1);

        maxHalfVolume = (int)(System.getStreamMaxVolume(AudioManager.STREAM_MUSIC)*.5);
        // Records the music level at construction time; mute() later sets the stream to 0 without
        // changing this field.
        originalVolume = System.getStreamVolume(AudioManager.STREAM_MUSIC);
        LOG.d("original volume is " + originalVolume + ", minVolume=" + minVolume + ", maxHalfVolume=" + maxHalfVolume);
        this.viewOwner = new ViewOwner(this, System, volumeBar, handler, seekBar, text, controlsContainer);
        videoView.setVideoURI(path);

        // The root view is added to the container as WRAP_CONTENT in both dimensions.
        container.addView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        videoView.setOnTouchListener(new VolumeTouchListener(this, showButtons, controlsContainer, volumeBar));

        final ImageButton mutebutton = (ImageButton) rootView.findViewById(VideoPlayerIds.muteButton);
        // The mute button is hidden unless CoreValues reports demo mode, yet it gets its listener
        // either way.
        if (!CoreValues.isDemoMode()) {
            mutebutton.setVisibility(View.GONE);
        }
        mutebutton.setOnClickListener(new VolumeButtonListener(this, handler, mutebutton, System, showButtons, controlsContainer, volumeBar));

        ImageButton replaybutton = (ImageButton) rootView.findViewById(VideoPlayerIds.replayButton);
        // Kept in a field because helpers fetch it through getCloseButton, while the replay and
        // seek buttons stay local.
        closeButton = (ImageButton) rootView.findViewById(VideoPlayerIds.closeButton);
        ImageButton seekbutton = (ImageButton) rootView.findViewById(VideoPlayerIds.seekButton);

        replaybutton.setOnClickListener(new VideoReplayListener(this, handler));
        seekbutton.setOnClickListener(new VideoSeekClickListener(this));

        videoView.setOnCompletionListener(new VideoPlayerCompletionListener(this, seekBar, text, showButtons, controlsContainer, volumeBar, handler, path));

        closeButton.setOnClickListener(new PlayButtonListener(this, handler));

        volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this, System));

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, handler, text));
    }

    /**
     * Static accessors used by the helper listeners built with this player; each static setter
     * returns the value it stored, so it can sit inside an expression.
     */
    public static int getCurrentVolume(VideoPlayer player) {
        return player.currentVolume;
    }

    public static int getPendingVolume(VideoPlayer player) {
        return player.pendingVolume;
    }

    public static int getOriginalVolume(VideoPlayer player) {
        return player.originalVolume;
    }

    public static int getMaxHalfVolume(VideoPlayer player) {
        return player.maxHalfVolume;
    }

    public static int getMinVolume(VideoPlayer player) {
        return player.minVolume;
    }

    public static ImageButton getCloseButton(VideoPlayer player) {
        return player.closeButton;
    }

    /**
     * Returns the raw Callback2, which is null when the short constructor was used.
     */
    public static Callback2 getCompletionCallback(VideoPlayer player) {
        return player.completionCallback;
    }

    public static AdStateListener getVideoView(VideoPlayer player) {
        return player.videoView;
    }

    public static boolean isFinished(VideoPlayer player) {
        return player.finished;
    }

    public static Runnable getViewOwner(VideoPlayer player) {
        return player.viewOwner;
    }

    public static Executor getAsyncExecutor(VideoPlayer player) {
        return player.asyncExecutor;
    }

    /**
     * Null until setTouchCallback has been called.
     */
    public static Callback2 getTouchCallback(VideoPlayer player) {
        return player.touchCallback;
    }

    public static PostitialConfigLoader getConfigLoader(VideoPlayer player) {
        return player.configLoader;
    }

    public static Executor getSerialExecutor(VideoPlayer player) {
        return player.serialExecutor;
    }

    public static int setCurrentVolume(VideoPlayer player, int currentVolume) {
        player.currentVolume = currentVolume;
        return currentVolume;
    }

    public static int setOriginalVolume(VideoPlayer player, int originalVolume) {
        player.originalVolume = originalVolume;
        return originalVolume;
    }

    public static int setPendingVolume(VideoPlayer player, int pendingVolume) {
        player.pendingVolume = pendingVolume;
        return pendingVolume;
    }

    public static boolean setFinished(VideoPlayer player, boolean finished) {
        player.finished = finished;
        return finished;
    }

    public static Logger2 getLogger() {
        return LOG;
    }

    /**
     * The helpers' names for the video view, the executors and the controls task.
     */
    public static AdStateListener getPlayer(VideoPlayer player) {
        return player.videoView;
    }

    /**
     * getMediaPlayer and getThread, like getPlayer, return videoView itself.
     */
    public static AdStateListener getMediaPlayer(VideoPlayer player) {
        return player.videoView;
    }

    public static AdStateListener getThread(VideoPlayer player) {
        return player.videoView;
    }

    /**
     * getExecutor and getProgressExecutor return the async proxy, while the control, start and end
     * executors return the serial adapter.
     */
    public static Executor getExecutor(VideoPlayer player) {
        return player.asyncExecutor;
    }

    public static Executor getProgressExecutor(VideoPlayer player) {
        return player.asyncExecutor;
    }

    public static Executor getControlExecutor(VideoPlayer player) {
        return player.serialExecutor;
    }

    public static Executor getStartExecutor(VideoPlayer player) {
        return player.serialExecutor;
    }

    public static Executor getEndExecutor(VideoPlayer player) {
        return player.serialExecutor;
    }

    /**
     * These four and getViewOwner all return the same ViewOwner instance.
     */
    public static Runnable getHiderRunnable(VideoPlayer player) {
        return player.viewOwner;
    }

    public static Runnable getStopRunnable(VideoPlayer player) {
        return player.viewOwner;
    }

    public static Runnable getProgressTask(VideoPlayer player) {
        return player.viewOwner;
    }

    public static Runnable getStartTask(VideoPlayer player) {
        return player.viewOwner;
    }

    /** The video's own width and height, to scale touches. */
    public static int getWidth(VideoPlayer player) {
        return AdStateListener.getVideoWidth(player.videoView);
    }

    /**
     * Both dimensions are read through AdStateListener's static helpers from the same video view.
     */
    public static int getHeight(VideoPlayer player) {
        return AdStateListener.getVideoHeight(player.videoView);
    }

    /** The volume bar shows on touch in demo mode, as the mute button does. */
    public static boolean isVolumeBarEnabled(VideoPlayer player) {
        // Reads the global demo flag on each call rather than any per-player setting, so every
        // player gives the same answer.
        return CoreValues.isDemoMode();
    }

    /**
     * Unlike startPlayer, which posts to the handler, this calls videoView.start on the calling
     * thread and then posts a view update.
     */
    public void start() {
        videoView.start();
        onThreadStarted();
    }

    public void onThreadStarted() {
        updateViews();
    }

    /**
     * pausePlayer and startPlayer only post PausePlayerTask or ThreadStartRunnable to the handler,
     * so their effect comes when its looper runs them.
     */
    public void pausePlayer() {
        handler.post(new PausePlayerTask(this));
    }

    public void startPlayer() {

		handler.post(new ThreadStartRunnable(this));

    }

    public void updateViews() {
        if (viewOwner!=null) {
            // Nothing is posted when viewOwner is null.
            handler.post(new ViewUpdateTask(this));
        }
    }

    public AdStateListener getVideoView() {
        return videoView;
    }

    public void mute()
    {
        final AudioManager System = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Sets the device-wide music stream to 0 with flags 0, so no volume UI is shown.
        System.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

	public void setVisible(boolean b) {
		// False uses GONE rather than INVISIBLE, so the player takes no layout space.
		if (b) {
			rootView.setVisibility(View.VISIBLE);
		} else {
			rootView.setVisibility(View.GONE);
		}
	}

	public void setTouchCallback(Callback2<Void, PointF> touchCallback) {
		// Replaces any earlier callback, and passing null clears it.
		this.touchCallback = touchCallback;
		
	}

}
