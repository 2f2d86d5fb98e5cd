package com.welrenex;

/**
 * Logs for the close-button hiding tasks.
 */
public final class CloseButtonController {
	public static final Logger2 log = LoggerFactory.getLogger(CloseButtonController.class);

	public static Logger2 getLogger() {
		return log;
	}
}
