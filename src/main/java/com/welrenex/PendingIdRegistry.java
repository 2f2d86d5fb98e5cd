package com.welrenex;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the app's activities that are started and not yet stopped; writers lock the set.
 */
public class PendingIdRegistry {

	public final Set<String> pendingIds = new HashSet<String>();

	public static Set<String> getPendingIds(PendingIdRegistry registry) {
		return registry.pendingIds;
	}
}
