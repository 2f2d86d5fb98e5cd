package com.welrenex;

/**
 * A tracker due at a playback position in ms; its name is the URL.
 */
public class ProgressEvent extends ConsumableToken implements Comparable<ProgressEvent> {
	public static final long serialVersionUID = 0;
	public final int offsetMs;

	public ProgressEvent(String url, int offsetMs) {
		super(url);
		this.offsetMs = offsetMs;
	}

	@Override
	public int compareTo(ProgressEvent other) {
		return Integer.compare(offsetMs, other.offsetMs);
	}
}
