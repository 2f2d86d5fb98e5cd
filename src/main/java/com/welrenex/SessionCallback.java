/*
 * Listener implementation with no methods of its own that holds one field fixed at null.
 */
package com.welrenex;

public class SessionCallback implements UnitySessionizer.Listener {
	public final UnitySessionizer.Listener unused = null;
}
