package com.welrenex;

import java.util.List;

/**
 * Holds the source of a placement's configs.
 */
public final class PriorityManager {

	private PriorityManager() {
	}

	/**
	 * A placement's configs, and whether its SDK state is ready to load.
	 */
	public interface PriorityProvider {

		List<AdConfig2> getPriorities();

		boolean isInitialized();

		boolean isOnline();
	}
}
