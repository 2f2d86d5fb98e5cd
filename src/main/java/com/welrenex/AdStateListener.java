/*
 * setVideoURI frees any earlier player and builds a new one wired to this view's callbacks, then
 * prepares it asynchronously. start and pause record the wanted targetState and touch the player
 * only once it is prepared. A start asked for while preparing is therefore carried out in
 * onPrepared. The surface callbacks attach and detach the display, and leaving the window releases
 * the player. The static accessors let other classes read and set the player, size, state and
 * error-listener fields.
 */
package com.welrenex;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import java.io.IOException;

/**
 * The SDK's video view: a surface that plays one URI through a MediaPlayer, prepared as soon as
 * the URI is set and shown on the surface once it exists. States: -1 error, 0 idle, 1 preparing,
 * 2 prepared, 3 playing, 4 paused, 5 completed.
 */
public class AdStateListener extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener {
	public static final Logger2 logger = LoggerFactory.getLogger(AdStateListener.class);

	public MediaPlayer mediaPlayer;
	public MediaController mediaController;
	public MediaPlayer.OnCompletionListener onCompletionListener;
	public MediaPlayer.OnPreparedListener onPreparedListener;
	public MediaPlayer.OnErrorListener onErrorListener;
	public int currentState;
	public int targetState;
	public int videoWidth;
	public int videoHeight;

	public AdStateListener(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public void setVideoURI(Uri uri) {
		// Releasing first frees any earlier player and resets currentState to 0 before the new
		// player exists.
		release();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangeListener(this));
		mediaPlayer.setOnErrorListener(new VideoErrorHandler(this));
		try {
			mediaPlayer.setDataSource(getContext(), uri);
			// The display is attached now only if the surface is already valid; otherwise
			// surfaceCreated attaches it later.
			if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
				mediaPlayer.setDisplay(getHolder());
			}
			mediaPlayer.prepareAsync();
			// currentState becomes 1 only if setDataSource and prepareAsync did not throw. On
			// failure it stays 0 and the error handler runs with MEDIA_ERROR_UNKNOWN and extra 0.
			currentState = 1;
		} catch (IOException | RuntimeException e) {
			logger.error("couldn't open " + uri, e);
			new VideoErrorHandler(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	public boolean inPlaybackState() {
		// States 2 to 5 (prepared, playing, paused, completed) count as playback. States -1, 0 and
		// 1 do not, so calls made while preparing leave the player alone.
		return mediaPlayer != null && currentState >= 2;
	}

	public void start() {
		if (inPlaybackState()) {
			mediaPlayer.start();
			currentState = 3;
		}
		// targetState is set even when not yet prepared; onPrepared then sees 3 and starts
		// playback itself.
		targetState = 3;
	}

	public void pause() {
		// pause acts only on a player that is actually playing. A prepared but idle player stays
		// in its state, though targetState still becomes 4.
		if (inPlaybackState() && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			currentState = 4;
		}
		targetState = 4;
	}

	public boolean isPlaying() {
		return inPlaybackState() && mediaPlayer.isPlaying();
	}

	/** -1 until prepared. */
	public int getDuration() {
		return inPlaybackState() ? mediaPlayer.getDuration() : -1;
	}

	public int getCurrentPosition() {
		// Before preparation the position reads as 0.
		return inPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
	}

	public void seekTo(int ms) {
		if (inPlaybackState()) {
			mediaPlayer.seekTo(ms);
		}
	}

	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// targetState is not reset here, so a start asked for before a new URI still applies when
		// that URI's player is prepared.
		currentState = 0;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onErrorListener = listener;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The state becomes 2 before the outside listener runs, so that listener already sees
		// inPlaybackState as true and real video sizes.
		currentState = 2;
		videoWidth = mp.getVideoWidth();
		videoHeight = mp.getVideoHeight();
		if (onPreparedListener != null) {
			onPreparedListener.onPrepared(mp);
		}
		// The pending start runs only after the outside prepared listener has run.
		if (targetState == 3) {
			start();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Setting targetState to 5 clears any pending start.
		currentState = 5;
		targetState = 5;
		if (onCompletionListener != null) {
			onCompletionListener.onCompletion(mp);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mediaPlayer != null) {
			// The display is cleared so the player no longer holds the destroyed surface;
			// surfaceCreated attaches the next one.
			mediaPlayer.setDisplay(null);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removing the view from its window releases the player and returns the state to 0.
		release();
	}

	public static Logger2 getLogger() {
		return logger;
	}

	/**
	 * Static accessors for other classes. Each setter returns the value it assigned.
	 */
	public static MediaController getMediaController(AdStateListener view) {
		return view.mediaController;
	}

	public static MediaPlayer getMediaPlayer(AdStateListener view) {
		return view.mediaPlayer;
	}

	public static MediaPlayer.OnErrorListener getOnErrorListener(AdStateListener view) {
		return view.onErrorListener;
	}

	public static int getVideoWidth(AdStateListener view) {
		return view.videoWidth;
	}

	public static int getVideoHeight(AdStateListener view) {
		return view.videoHeight;
	}

	public static int setVideoWidth(AdStateListener view, int width) {
		return view.videoWidth = width;
	}

	public static int setVideoHeight(AdStateListener view, int height) {
		return view.videoHeight = height;
	}

	public static int setCurrentState(AdStateListener view, int state) {
		return view.currentState = state;
	}

	public static int setTargetState(AdStateListener view, int state) {
		return view.targetState = state;
	}
}
