/*
 * Ad exception that logs itself when it is built: message-only instances at debug level, and those
 * with a cause at error level with the cause's stack trace.
 */
package com.welrenex;

public class HighlanderException extends AdException {
	
	public static final Logger2 log = LoggerFactory.getLogger(HighlanderException.class);
	
	public HighlanderException(String string) {
		super(string);
		log.debug("HighlanderException: "+string);
	}
	public HighlanderException(String string, Throwable e) {
		super(string,e);
		log.error("HighlanderException: "+string,e);
	}
}
