package com.welrenex;

/**
 * Holds the listener type an ironSource manager starts with; it is a SessionizerCore.AdListener.
 */
public class IronSourceSession {

	public interface SessionListener extends SessionizerCore.AdListener {
	}
}
