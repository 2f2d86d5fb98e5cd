/*
 * Builds a video player for a local file inside an MRAID interface and shows it through the
 * interface's presenter. The steps run in a fixed order: the view is painted black, then the
 * player is created, given a state listener, prepared and started, then its view is added to the
 * container, and finally the container is presented. Every listener passed along receives this
 * task, which gives it access to the host and the handler.
 */
package com.welrenex;

import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;

import com.welrenex.imd.MraidInterface;

import java.io.File;

public class MraidSetupTask implements Runnable {
	public final MraidSetupHost host;
	public final File videoFile;
	public final Handler handler;

	public MraidSetupTask(MraidSetupHost host, File file, Handler handler) {
		super();
		this.host = host;
		videoFile = file;
		this.handler = handler;
	}

	@Override
	public void run() {
		MraidInterface.getVideoView(host.mraidInterface).setBackgroundColor(Color.BLACK);
		MraidInterface.setVideoPlayer(this.host.mraidInterface, new VideoPlayer(MraidInterface.getSettings(host.mraidInterface),
				MraidInterface.getContext(host.mraidInterface), Uri.fromFile(videoFile), new MraidVideoReadyListener(this),
				MraidInterface.getVideoView(host.mraidInterface), handler,
				MraidInterface.getResourceCache(host.mraidInterface), null,
				new MraidVideoErrorListener(this), new MraidVideoCompleteListener(this),
				new MraidVideoCloseListener(this), 0, false));
		// The state listener is attached before prepare and start, so it is already in place for
		// their state changes.
		MraidInterface.getVideoPlayer(this.host.mraidInterface).setStateListener(new MraidVideoStateListener(this));
		MraidInterface.getVideoPlayer(this.host.mraidInterface).prepare();
		MraidInterface.getVideoPlayer(this.host.mraidInterface).start();
		MraidInterface.getVideoContainer(this.host.mraidInterface).addView(
				MraidInterface.getVideoView(host.mraidInterface));
		// The container shown here already holds the video view added just above.
		MraidInterface.getPresenter(host.mraidInterface).show(new AdContainer2(
				MraidInterface.getContext(host.mraidInterface), MraidInterface.getVideoContainer(host.mraidInterface)),
				new MraidVideoPresentListener(this),
				MraidInterface.getExpandProperties(host.mraidInterface));

	}

}
