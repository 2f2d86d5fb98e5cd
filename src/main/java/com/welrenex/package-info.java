/**
 * The ad SDK. Names shared across its files (older spellings were mended to these):
 * <ul>
 * <li>{@code Callback2<R, A>}: {@code R call(A)} (was apply, invoke, handle, bindAds, onStart, convert,
 * mapResult, onResult, handleResult, onActivityAvailable, onImpression, onClick).</li>
 * <li>{@code ThrowingSupplier.get()} (was load, getValue, getElapsedMillis).</li>
 * <li>{@code ResultSink}: {@code getValue()}, {@code push(T)} (was get).</li>
 * <li>{@code Converter}: {@code convert}, {@code convertBack} (was reverse, revert, serialize);
 * ValueConverter is Converter.</li>
 * <li>{@code KeyedCache}: {@code get}, {@code contains} (was containsKey); AbstractKeyCache gives contains.</li>
 * <li>{@code Stopwatch}: {@code start}, {@code stop}, {@code getElapsed} in ms (was elapsed, elapsedMillis,
 * elapsedMs); ElapsedTimer and wG (c, a) are Stopwatch.</li>
 * <li>{@code LoggerFactory.getLogger(Class)} gives a Logger2 (was create, forClass, LoggerFactory2,
 * LoggerProvider, LogProvider, AdLoggerFactory.create); AdLogger and Logger are Logger2.</li>
 * <li>{@code ThreadPools.getInstance().getExecutor()} (was get, getPools, getWorkerExecutor,
 * getCallbackExecutor, ExecutorHolder); ThreadPool is Executor.</li>
 * <li>ExecutorAdapter is a SerialExecutor; ExecutorWrapper is SafeExecutor; SafeHandler is SafeHandler2 and
 * MainHandler is SafeHandler; LoggingRunnable is SafeRunnable2; ManagedExecutor is LimitedExecutor.</li>
 * <li>Checked: AdException, NetworkException, AppException, StoreException and EncodingException, an
 * AdLoadException; WrappedRuntimeException is unchecked.</li>
 * <li>{@code DisplayUtils.dpToPx} (was DimensionUtil, UnitConverter.toPixels); {@code PermissionHelper}
 * (was PermissionUtil, PermissionUtils); PreconditionChecks is Preconditions.</li>
 * </ul>
 */
package com.welrenex;
