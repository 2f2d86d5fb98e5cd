package com.welrenex;

/**
 * Builds a view; an overlay shows what one builds.
 */
public interface ViewFactory extends OverlayManager.Target {
	
}
