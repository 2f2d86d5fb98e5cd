package com.welrenex;

import android.net.Uri;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.io.File;

/**
 * Builds the demo's video player for the bundled file in the ad's layout (on the UI thread) and
 * hands it to the holder, from which the start callback plays it.
 */
public class VideoSetupTask implements Runnable {

	public final AlternatingAdLoader owner;
	public final File file;
	public final RelativeLayout layout;
	public final ValueHolder<VideoPlayer> holder;

	public VideoSetupTask(AlternatingAdLoader owner, File file, RelativeLayout layout, ValueHolder<VideoPlayer> holder) {
		this.owner = owner;
		this.file = file;
		this.layout = layout;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.push(new VideoPlayer(AlternatingAdLoader.getContext(owner), AlternatingAdLoader.getConfig(owner),
				Uri.fromFile(file), new NoOpCallback2(), layout, new SafeHandler2(Looper.getMainLooper()),
				AlternatingAdLoader.getExecutor(owner), null, 0, true));
	}
}
