// Stands in for PlayableAds' ad loading listener.
package com.playableads;

public interface PlayPreloadingListener {

	void onLoadFinished();

	void onLoadFailed(int errorCode, String message);
}
