/*
 * Executor that wraps each submitted command in a SafeRunnable2, paired with this executor, before
 * passing it to the delegate.
 */
package com.welrenex;

import java.util.concurrent.Executor;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class LoggingExecutor implements Executor {
	public final static Logger2 logger = LoggerFactory.getLogger(LoggingExecutor.class);

	public final Executor delegate;

	@Override
	public void execute(Runnable command) {
		delegate.execute(new SafeRunnable2(this,command));
	}

}
