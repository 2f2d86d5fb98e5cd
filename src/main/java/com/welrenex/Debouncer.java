/*
 * Merges repeated schedule() calls into one hand-off of a DebounceRunnable to the executor. A call
 * goes ahead only when this Debouncer is not already scheduled and the shared pendingFlag reads
 * true. Static accessors give other classes the lock, delay, action and executor, and setScheduled
 * lets them reopen scheduling.
 */
package com.welrenex;

import java.util.concurrent.Executor;

/**
 *
 * Simple utility class to debounce events.
 * A run is handed to the executor only while the pending flag is set; the flag is cleared
 * when the run is scheduled.
 *
 */
public class Debouncer {
    public final static Logger2 logger = LoggerFactory.getLogger(Debouncer.class);

    public final Executor executor;
    public final long delayMillis;
    public final Callback2<Object, Object> action;
    /**
     * Exposed through getLock; schedule itself locks this object and pendingFlag instead.
     */
    public final Object lock = new Object();
    /**
     * May be shared with other objects, which is why schedule locks on it rather than relying only
     * on this Debouncer's monitor.
     */
    public final ResultSink<Boolean> pendingFlag;
    /**
     * While true, schedule returns at once without reading the flag. Only setScheduled sets it
     * back to false.
     */
    public boolean scheduled = false;
    public Debouncer(Callback2<Object, Object> action, Executor executor, long delayMillis) {
        this(action, executor, delayMillis, new TrueBooleanProvider());
    }

    /**
     * Lets a caller supply the pending flag, for example one shared by several Debouncers; the
     * three-argument form builds a TrueBooleanProvider.
     */
    public Debouncer(Callback2<Object, Object> action,Executor executor,  long delayMillis, ResultSink<Boolean> pendingFlag) {
        this.pendingFlag = pendingFlag;
        this.action = action;
        this.executor = executor;
        this.delayMillis = delayMillis;
    }

    public synchronized void schedule() {
        if (!scheduled) {
            try {
                // Holding the flag's monitor makes the read and the push one step, so two
                // Debouncers sharing the flag cannot both read true and both schedule.
                synchronized (pendingFlag) {
                    // getValue or push may throw EncodingException, which is rethrown unchecked.
                    if (pendingFlag.getValue()) {
                        pendingFlag.push(false);
                        scheduled = true;
                        executor.execute(new DebounceRunnable(this));
                    }
                }
            } catch (EncodingException e) {
                //this shouldn't ever happen
                throw new RuntimeException("<Debouncer><2>, this shouldn't happen", e);
            }
        }
    }

    public static Object getLock(Debouncer debouncer) {
        return debouncer.lock;
    }

    public static long getDelayMillis(Debouncer debouncer) {
        return debouncer.delayMillis;
    }

    public static Callback2 getAction(Debouncer debouncer) {
        return debouncer.action;
    }

    public static Executor getExecutor(Debouncer debouncer) {
        return debouncer.executor;
    }

    public static Logger2 getLogger() {
        return logger;
    }

    /**
     * Returns the value it was given so the call can be used inside an expression.
     */
    public static boolean setScheduled(Debouncer debouncer, boolean scheduled) {
        debouncer.scheduled = scheduled;
        return scheduled;
    }
}
