/*
 * Each getLogger call builds a new TagLogger whose Android log tag is the class's simple name, and
 * its methods map levels onto android.util.Log. debug and d go to Log.d, trace and verbose to
 * Log.v, info and log to Log.i, warn to Log.w, error and exception to Log.e, and fatal to Log.wtf.
 * The loggers hold no state beyond the tag.
 */
package com.welrenex;

import android.util.Log;

/**
 * Makes the SDK's loggers: each writes to the Android log under its class's simple name.
 */
public final class LoggerFactory {

	public static Logger2 getLogger(final Class<?> type) {
		// Loggers are not cached, so two calls for the same class return two objects with the same
		// tag.
		return new TagLogger(type.getSimpleName());
	}

	static final class TagLogger implements Logger2 {
		final String tag;

		TagLogger(final String tag) {
			this.tag = tag;
		}

		public void debug(final String message) {
			Log.d(tag, message);
		}

		public void debug(final String message, final Object object) {
			Log.d(tag, message + " " + object);
		}

		public void debug(final String message, final Throwable error) {
			Log.d(tag, message, error);
		}

		public void d(final String message) {
			Log.d(tag, message);
		}

		public void trace(final String message) {
			Log.v(tag, message);
		}

		public void verbose(final String message) {
			Log.v(tag, message);
		}

		public void info(final String message) {
			Log.i(tag, message);
		}

		public void info(final String message, final Throwable error) {
			Log.i(tag, message, error);
		}

		public void warn(final String message) {
			Log.w(tag, message);
		}

		public void warn(final String message, final Throwable error) {
			Log.w(tag, message, error);
		}

		public void error(final String message) {
			Log.e(tag, message);
		}

		public void error(final String message, final Throwable error) {
			Log.e(tag, message, error);
		}

		public void exception(final String message, final Throwable error) {
			Log.e(tag, message, error);
		}

		public void fatal(final String message, final Throwable error) {
			Log.wtf(tag, message, error);
		}

		/**
		 * Writes at info level with the source prefixed, so source "net" and message "ok" give
		 * "net: ok".
		 */
		public void log(final String source, final String message) {
			Log.i(tag, source + ": " + message);
		}
	}
}
