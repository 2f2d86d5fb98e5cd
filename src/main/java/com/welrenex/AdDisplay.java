package com.welrenex;

/**
 * Where a renderer hands its finished ad view, and how the shown ad reports back to its slot.
 */
public interface AdDisplay {

	void show(AdViewHolder view, LifecycleCallbacks callbacks, PlaceholderReplacer tracker);

	void onError(HighlanderException error);

	void cleanup();

	void close();

	void setSpecialCallbacks(boolean completed);

	void onVideoStarted();

	/** Whether the shown ad takes touches; off once its click-through opens. */
	void setEnabled(boolean enabled);

	/**
	 * Hears a shown ad's video start and end, and its dismissal.
	 */
	interface DismissCallback {

		void onStarted();

		void onVideoCompleted(boolean error);

		void adDismissed();
	}
}
