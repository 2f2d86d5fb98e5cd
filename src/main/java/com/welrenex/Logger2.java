/*
 * Logging interface with levels from trace and verbose up to error and fatal; most methods take a
 * message, some also a Throwable or object, and log takes a separate tag.
 */
package com.welrenex;

public interface Logger2 {

	void debug(final String message);

	void debug(final String message, final Object object);

	void debug(final String message, final Throwable error);

	void info(final String message);

	void info(final String message, final Throwable error);

	void error(final String message);

	void error(final String message, final Throwable error);

	void warn(final String message, final Throwable error);

	void warn(final String message);

	void trace(final String message);

	void verbose(final String message);

	void d(final String message);

	void exception(final String message, final Throwable error);

	void fatal(final String message, final Throwable error);

	void log(final String tag, final String message);
}
