/*
 * Invocation handler for an ExecutorService proxy. Task submission is rerouted into a
 * TaskScheduler, and a callback runs right after each handoff; every other method goes to the
 * wrapped service.
 */
package com.welrenex;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorProxyHandler implements InvocationHandler {

	public final TaskScheduler engine;
	public final Runnable callback;
	public final ExecutorService delegate;
	
	public ExecutorProxyHandler(TaskScheduler engine, Runnable callback, ExecutorService delegate) {
		this.engine = engine;
		this.callback = callback;
		this.delegate = delegate;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object invoke(Object proxy, Method method, final Object[] args) throws Throwable {
		Class<?>[] paramTypes = method.getParameterTypes();
		Object result;
		
		// Executor.execute(Runnable): the task goes to the engine with a NullResultMapper as its
		// result callback, and the proxy returns nothing.
		if (method.getDeclaringClass().equals(Executor.class) && paramTypes.length == 1 && paramTypes[0].equals(Runnable.class)) {
			engine.submit((Runnable) args[0], new NullResultMapper(this));
			callback.run();
			result = null;
		} else if (method.getDeclaringClass().equals(CallbackExecutor.class) && paramTypes.length == 2 && paramTypes[0].equals(Runnable.class) && paramTypes[1].equals(Callback2.class) && method.getReturnType().equals(TaskFuture.class)) {
			// The two-argument CallbackExecutor submit keeps the caller's callback and returns the
			// engine's future.
			TaskFuture future = engine.submit((Runnable) args[0], (Callback2) args[1]);
			callback.run();
			result = future;
		} else {
			try {
				// Any method not matched above runs on the delegate with the same arguments.
				result = method.invoke(delegate, args);
			} catch (InvocationTargetException e) {
				// Unwraps the reflection wrapper so callers see the delegate's own exception.
				throw e.getCause();
			}
		}
		
		return result;
	}
}
