package com.welrenex;

/**
 * Ids the SDK gives the views it builds in code; closeButton and CLOSE_BUTTON name the same close
 * button, so every lookup finds the one that OverlayAdView adds; adStateView and VIDEO_VIEW name
 * the video view.
 */
public final class ViewIds {
	public static final int BACKGROUND = 0x0a0d0001;
	public static final int CONTENT = 0x0a0d0002;
	public static final int CLOSE_BUTTON = 0x0a0d0003;
	public static final int closeButton = CLOSE_BUTTON;
	public static final int PLAYER = 0x0a0d0004;
	public static final int VIDEO_VIEW = 0x0a0d0005;
	public static final int adStateView = VIDEO_VIEW;
	public static final int hideOnDemoClick = 0x0a0d0007;
	public static final int loadingContainer = 0x0a0d0008;
	public static final int loadingProgress = 0x0a0d0009;

	private ViewIds() {
	}
}
