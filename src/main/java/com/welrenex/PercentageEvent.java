package com.welrenex;

/**
 * A tracker due at a fraction of the video (0.25 for the first quartile); its name is the URL.
 */
public class PercentageEvent extends ConsumableToken implements Comparable<PercentageEvent> {
	public static final long serialVersionUID = 0;
	public final float fraction;

	public PercentageEvent(String url, float fraction) {
		super(url);
		this.fraction = fraction;
	}

	@Override
	public int compareTo(PercentageEvent other) {
		return Float.compare(fraction, other.fraction);
	}
}
